/*
 * Reads flag-value pairs from the command line, checks them, and hands the file and count to the
 * CSV or JSON writer. Any missing, unknown or bad value prints a message and returns before a file
 * is opened. The count defaults to ten million, while the file and the format have no default and
 * must be given.
 */
package com.beltero.testtask;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Main {

    private static final String FILE_PARAM_NAME = "-file";
    private static final String COUNT_PARAM_NAME = "-count";
    private static final String FORMAT_PARAM_NAME = "-format";

    public static void main(String[] args) {
        Path file = null;
        int count = 10000000;
        Format format = null;
        // The index moves forward inside the loop, by two for each known flag, and an unknown
        // argument ends the run.
        for (int i = 0; i < args.length; ) {
            String arg = args[i];
            switch (arg) {
                case FILE_PARAM_NAME:
                case COUNT_PARAM_NAME:
                case FORMAT_PARAM_NAME:
                    int vIndex = i + 1;
                    // A flag given as the last argument has no value after it.
                    if (vIndex == args.length) {
                        System.out.printf("Value of %s not found%n", arg);
                        return;
                    }
                    String value = args[vIndex];
                    // Switches on the flag a second time to choose how to parse the value that was
                    // just read.
                    switch (arg) {
                        case FILE_PARAM_NAME:
                            try {
                                // A malformed path makes Paths.get throw, and the catch turns that
                                // into a message.
                                file = Paths.get(value);
                            } catch (Throwable e) {
                                System.out.printf("Invalid value of %s%n", arg);
                                return;
                            }
                            break;
                        case COUNT_PARAM_NAME:
                            try {
                                // Text that is not a number, or that is too big for an int such as
                                // "3000000000", is rejected here.
                                count = Integer.parseInt(value);
                            } catch (Throwable e) {
                                System.out.printf("Invalid value of %s%n", arg);
                                return;
                            }
                            // Zero is accepted and gives a CSV file with only its header, or the
                            // JSON text "[]".
                            if (count < 0) {
                                System.out.printf("Invalid value of %s%n", arg);
                                return;
                            }
                            break;
                        case FORMAT_PARAM_NAME:
                            // The match is case-sensitive, so "JSON" is rejected. If a flag is
                            // repeated, the later value wins.
                            switch (value) {
                                case "json":
                                    format = Format.JSON;
                                    break;
                                case "csv":
                                    format = Format.CSV;
                                    break;
                                default:
                                    System.out.printf("Invalid value of %s%n", arg);
                                    return;
                            }
                            break;
                    }
                    // Skips both the flag and its value.
                    i += 2;
                    break;
                default:
                    System.out.printf("Unknown parameter %s%n", arg);
                    return;
            }
        }
        // These checks run only after every argument has been read, so the flags may come in any
        // order.
        if (file == null) {
            System.out.printf("Parameter %s not found%n", FILE_PARAM_NAME);
            return;
        }
        if (format == null) {
            System.out.printf("Parameter %s not found%n", FORMAT_PARAM_NAME);
            return;
        }
        try {
            switch (format) {
                case JSON:
                    Writer.writeToJson(file, count);
                    break;
                case CSV:
                    Writer.writeToCsv(file, count);
                    break;
            }
        } catch (IOException e) {
            System.out.println("Error: " + e.getMessage());
        }
    }
}
