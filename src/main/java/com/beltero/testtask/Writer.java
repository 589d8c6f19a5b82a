/*
 * Streams a given number of generated items to a UTF-8 file. The output is either CSV with a
 * header row or a JSON array of objects, and both use the same four field names. In each loop,
 * progress is updated with the index before that item is generated and written. Each method opens
 * and closes its own writer with try-with-resources, and opening the file creates it or truncates
 * it.
 */
package com.beltero.testtask;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

public class Writer {

    private static final String GROUP_FIELD_NAME = "group";
    private static final String TYPE_FIELD_NAME = "type";
    private static final String NUMBER_FIELD_NAME = "number";
    private static final String WEIGHT_FIELD_NAME = "weight";

    public static void writeToCsv(Path output, int itemCount) throws IOException {
        // CSVFormat.DEFAULT separates values with commas, quotes them only when needed, and ends
        // records with CRLF.
        try (CSVPrinter csvPrinter = new CSVPrinter(Files.newBufferedWriter(output, StandardCharsets.UTF_8), CSVFormat.DEFAULT)) {
            csvPrinter.printRecord(
                    GROUP_FIELD_NAME,
                    TYPE_FIELD_NAME,
                    NUMBER_FIELD_NAME,
                    WEIGHT_FIELD_NAME
            );
            ItemGenerator itemGenerator = new ItemGenerator();
            Progress progress = new Progress(itemCount);
            // The header row is written outside the loop, so the file holds itemCount + 1 records.
            for (int i = 0; i < itemCount; i++) {
                progress.update(i);
                Item item = itemGenerator.next();
                csvPrinter.printRecord(
                        item.getGroup(),
                        item.getType(),
                        item.getNumber(),
                        item.getWeight()
                );
            }
            // Flushing before finish means 100% is printed only after the buffered rows have been
            // written to the file.
            csvPrinter.flush();
            progress.finish();
        }
    }

    public static void writeToJson(Path output, int itemCount) throws IOException {
        try (JsonWriter writer = new JsonWriter(Files.newBufferedWriter(output, StandardCharsets.UTF_8))) {
            ItemGenerator itemGenerator = new ItemGenerator();
            Progress progress = new Progress(itemCount);
            // The array is opened before the loop, so an item count of zero still produces valid
            // JSON, "[]".
            writer.beginArray();
            for (int i = 0; i < itemCount; i++) {
                progress.update(i);
                Item item = itemGenerator.next();
                writer.beginObject();
                writer.name(GROUP_FIELD_NAME).value(item.getGroup());
                writer.name(TYPE_FIELD_NAME).value(item.getType());
                writer.name(NUMBER_FIELD_NAME).value(item.getNumber());
                writer.name(WEIGHT_FIELD_NAME).value(item.getWeight());
                writer.endObject();
            }
            writer.endArray();
            // The flush comes first for the same reason as in the CSV method, and the output has
            // no indentation because none is set.
            writer.flush();
            progress.finish();
        }
    }
}
