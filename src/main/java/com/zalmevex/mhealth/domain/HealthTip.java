/*
 * Holds one health tip as three strings fixed by the constructor: its date, category and text.
 */
package com.zalmevex.mhealth.domain;

/**
 * A health tip of the freebies list.
 */
public class HealthTip {

    private String date;
    private String category;
    private String tip;

    public HealthTip(String date, String category, String tip) {
        this.date = date;
        this.category = category;
        this.tip = tip;
    }

    public String getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public String getTip() {
        return tip;
    }
}
