/*
 * Produces random items whose group comes from a fixed pool, with types that sometimes repeat. The
 * pools are filled once, in the constructor, and each next call draws one item from them.
 */
package com.beltero.testtask;

import java.util.Random;

import org.apache.commons.lang3.RandomStringUtils;

public class ItemGenerator {

    private final String[] groups;
    private final String[] types;

    private final Random rd;

    public ItemGenerator() {
        // Ten group names and ten type names, paired by index, each 10 to 14 letters long since
        // the upper bound is exclusive.
        int size = 10;
        groups = new String[size];
        types = new String[size];
        for (int i = 0; i < size; i++) {
            groups[i] = generateName();
            types[i] = generateName();
        }
        rd = new Random();
    }

    public Item next() {
        int groupIndex = (int) (rd.nextFloat() * groups.length);
        // Keeps the index inside the array if the float product ever rounds up to the length.
        if (groupIndex == groups.length) groupIndex--;
        String group = groups[groupIndex];
        float duplicateProbability = rd.nextFloat();
        // About one item in ten reuses the type paired with its group, so those types repeat; the
        // others get a fresh name.
        String type = duplicateProbability < 0.1 ? types[groupIndex] : generateName();
        return new Item(
                group,
                type,
                Math.abs(rd.nextLong()),
                Math.abs(rd.nextLong())
        );
    }

    private String generateName() {
        return RandomStringUtils.randomAlphabetic(10, 15);
    }
}
