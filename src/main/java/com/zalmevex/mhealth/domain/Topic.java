/*
 * Holds one chat-room topic with title, lead, content, publish date and category, and reports
 * itself as the featured row of a Message list. Being Serializable, it can be carried as an Intent
 * extra.
 */
package com.zalmevex.mhealth.domain;

import java.io.Serializable;

/**
 * A chat-room topic; it travels between screens as the "topic" extra.
 */
public class Topic implements Message, Serializable {

    /**
     * Kept fixed so that a serialized Topic still reads back after compatible changes to its
     * fields.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String title;
    private String lead;
    private String content;
    private String publishDate;
    private int categoryId;

    @Override
    public boolean isFeatured() {
        return true;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLead() {
        return lead;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
