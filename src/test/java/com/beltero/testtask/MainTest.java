/*
 * Calls Main.main with argument arrays and checks the files it writes and what it prints to
 * standard output. The run helper swaps System.out for an in-memory stream around each call, so
 * each test reads only that call's console text. Files go into a fresh temporary directory for
 * each test.
 */
package com.beltero.testtask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the program through Main.main as the command line does.
 */
class MainTest {

    /**
     * JUnit supplies a new empty directory for each test, so the existence checks start from
     * nothing.
     */
    @TempDir
    Path dir;

    /**
     * Restoring System.out in finally keeps later tests printing to the real console even if main
     * throws.
     */
    private static String run(String... args) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            Main.main(args);
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    @Test
    void writesCsvWithHeaderAndOneRecordPerItem() throws Exception {
        Path file = dir.resolve("out.csv");
        String console = run("-file", file.toString(), "-format", "csv", "-count", "25");
        List<String> lines = Files.readAllLines(file);
        assertEquals("group,type,number,weight", lines.get(0));
        // 25 items plus the header give 26 lines.
        assertEquals(26, lines.size());
        for (String line : lines.subList(1, lines.size())) {
            assertTrue(line.matches("[A-Za-z]{10,14},[A-Za-z]{10,14},\\d+,\\d+"), line);
        }
        // The last progress line ends in a carriage return followed by the platform line
        // separator.
        assertTrue(console.endsWith("Progress: 100%\r" + System.lineSeparator()), console);
    }

    @Test
    void writesJsonArrayOfItems() throws Exception {
        Path file = dir.resolve("out.json");
        // The options come in another order than in the CSV test, checking that their position
        // does not matter.
        run("-count", "7", "-format", "json", "-file", file.toString());
        JsonArray items = JsonParser.parseString(Files.readString(file)).getAsJsonArray();
        assertEquals(7, items.size());
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            assertEquals(Set.of("group", "type", "number", "weight"), item.keySet());
        }
    }

    @Test
    void reportsCommandLineMistakesAndWritesNothing() {
        String file = dir.resolve("out.csv").toString();
        assertEquals("Value of -count not found", run("-file", file, "-format", "csv", "-count").trim());
        assertEquals("Invalid value of -count", run("-file", file, "-format", "csv", "-count", "ten").trim());
        assertEquals("Invalid value of -count", run("-file", file, "-format", "csv", "-count", "-1").trim());
        assertEquals("Invalid value of -format", run("-file", file, "-format", "JSON").trim());
        // A NUL character cannot appear in a file path, so the name is rejected.
        assertEquals("Invalid value of -file", run("-file", "bad\0name", "-format", "csv").trim());
        assertEquals("Unknown parameter -size", run("-file", file, "-size", "3").trim());
        assertEquals("Parameter -file not found", run("-format", "csv").trim());
        assertEquals("Parameter -format not found", run("-file", file).trim());
        // None of the rejected command lines may leave the output file behind.
        assertFalse(Files.exists(dir.resolve("out.csv")));
    }

    @Test
    void reportsFailedWrite() {
        // The parent directory does not exist, so the write fails and no file may appear.
        Path file = dir.resolve("missing").resolve("out.json");
        String console = run("-file", file.toString(), "-format", "json", "-count", "3");
        assertTrue(console.startsWith("Error: "), console);
        assertFalse(Files.exists(file));
    }
}
