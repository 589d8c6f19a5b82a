/*
 * Draws 2000 items from one ItemGenerator and checks their shape and spread. Names must be 10 to
 * 14 letters, number and weight must be non-negative, and at most ten groups may appear.
 */
package com.beltero.testtask;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ItemGeneratorTest {

    @Test
    void itemsDrawOnTenGroupsWithTheirPairedTypes() {
        ItemGenerator generator = new ItemGenerator();
        Map<String, Set<String>> typesByGroup = new HashMap<>();
        for (int i = 0; i < 2000; i++) {
            Item item = generator.next();
            assertTrue(item.getGroup().matches("[A-Za-z]{10,14}"), item.getGroup());
            assertTrue(item.getType().matches("[A-Za-z]{10,14}"), item.getType());
            assertTrue(item.getNumber() >= 0 && item.getWeight() >= 0);
            // Collects the distinct types per group, so a repeated group and type pair adds
            // nothing to the set sizes summed below.
            typesByGroup.computeIfAbsent(item.getGroup(), g -> new HashSet<>()).add(item.getType());
        }
        assertTrue(typesByGroup.size() <= 10, "groups: " + typesByGroup.size());
        // About one item in ten repeats its group's paired type, so a group has fewer distinct types
        // than items.
        int distinct = 0;
        for (Set<String> types : typesByGroup.values()) {
            distinct += types.size();
        }
        // The sum must stay below 1900, so more than 100 of the 2000 draws must repeat a pair
        // already seen.
        assertTrue(distinct < 2000 - 100, "distinct group and type pairs: " + distinct);
    }
}
