package com.beltero.testtask;

/**
 * Prints the percentage on one console line, using a carriage return to overwrite it.
 */
public class Progress {

    private final int itemCount;
    private int nextPercentBound;
    private int progress;

    public Progress(int itemCount) {
        this.itemCount = itemCount;
        nextPercentBound = 0;
        progress = 0;
    }

    /**
     * Needs consecutive indices from 0, because it fires only on exact equality with the next
     * bound.
     */
    public void update(int itemIndex) {
        if (itemIndex == nextPercentBound) {
            // The share already written, rounded down, so it never runs ahead of the items.
            progress = (int) (100L * itemIndex / itemCount);
            System.out.print("Progress: " + progress + "%\r");
            // The first index whose share reaches the next percent; with fewer than 100 items one
            // step can skip several percents.
            nextPercentBound = (int) (((progress + 1L) * itemCount + 99) / 100);
        }
    }

    public void finish() {
        System.out.print("Progress: 100%\r");
        System.out.println();
    }
}
