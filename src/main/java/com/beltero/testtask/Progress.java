package com.beltero.testtask;

/**
 * Prints the percentage on one console line, using a carriage return to overwrite it.
 */
public class Progress {

    private final int percentSize;
    private int nextPercentBound;
    private int progress;

    public Progress(int itemCount) {
        // Items per step, e.g. 10,000,000 items give 100,000, so 1% prints at index 100,000.
        this.percentSize = itemCount / 100;
        nextPercentBound = 0;
        progress = 0;
    }

    /**
     * Needs consecutive indices from 0, because it fires only on exact equality with the next
     * bound.
     */
    public void update(int itemIndex) {
        if (itemIndex == nextPercentBound) {
            nextPercentBound += percentSize;
            System.out.print("Progress: " + (progress++) + "%\r");
        }
    }

    public void finish() {
        System.out.print("Progress: 100%\r");
        System.out.println();
    }
}
