/*
 * Immutable value holder: the constructor stores the four values in final fields, and the getters
 * only return them, so an item never changes after it is built.
 */
package com.beltero.testtask;

/**
 * One generated item: a group and a type name with a number and a weight.
 */
public class Item {

    private final String group;
    private final String type;
    private final long number;
    private final long weight;

    /**
     * No checks are made here; any strings, including null, and any long values are stored as
     * given.
     */
    public Item(String group, String type, long number, long weight) {
        this.group = group;
        this.type = type;
        this.number = number;
        this.weight = weight;
    }

    public String getGroup() {
        return group;
    }

    public String getType() {
        return type;
    }

    public long getNumber() {
        return number;
    }

    public long getWeight() {
        return weight;
    }
}
