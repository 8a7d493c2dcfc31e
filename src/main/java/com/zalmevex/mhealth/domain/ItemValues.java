/*
 * Pairs a string id with a title, for use as an item in lists and spinners.
 */
package com.zalmevex.mhealth.domain;

/**
 * An id and a title; spinners show the title.
 */
public class ItemValues {

    private String id;
    private String title;

    public ItemValues() {
    }

    public ItemValues(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the title because ArrayAdapter shows each item's toString().
     */
    @Override
    public String toString() {
        return title;
    }
}
