/*
 * Drives Progress with one update call per item index and then finish, capturing standard output.
 * Printed percentages must rise strictly and never pass the share of items already written.
 */
package com.beltero.testtask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class ProgressTest {

    /**
     * Runs Progress over the items, checks each percentage against the items written before it,
     * and returns how many percentages printed before the final line.
     */
    private static int check(int itemCount) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        int steps = 0;
        try {
            Progress progress = new Progress(itemCount);
            int last = -1;
            for (int i = 0; i < itemCount; i++) {
                // Clearing before each update means any bytes found afterwards came from that one
                // call.
                out.reset();
                progress.update(i);
                if (out.size() > 0) {
                    String line = out.toString();
                    assertTrue(line.matches("Progress: \\d+%\r"), line);
                    int percent = Integer.parseInt(line.replaceAll("\\D", ""));
                    // Cross-multiplies to avoid integer division. For example, with 37 items at
                    // index 19, 1900 allows up to 51%, since 51*37=1887.
                    assertTrue(percent > last && 100L * i >= (long) percent * itemCount,
                            itemCount + " items, index " + i + ": " + line);
                    last = percent;
                    steps++;
                }
            }
            out.reset();
            progress.finish();
            assertEquals("Progress: 100%\r" + System.lineSeparator(), out.toString());
        } finally {
            System.setOut(console);
        }
        return steps;
    }

    @Test
    void percentagesNeverPassTheShareOfItemsWritten() {
        // With 150 items the cap is 99% at index 149, so 100 strictly rising steps must print each
        // value from 0 to 99 once.
        assertEquals(100, check(150));
        assertTrue(check(37) >= 1);
        assertEquals(0, check(0));
    }
}
