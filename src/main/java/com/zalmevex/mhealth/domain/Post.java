/*
 * Holds one post of a chat-room topic with its author, and marks itself as not featured. That lets
 * a list of Message rows tell the posts apart from the topic.
 */
package com.zalmevex.mhealth.domain;

/**
 * A post of a chat-room topic.
 */
public class Post implements Message {

    private int id;
    private String content;
    private String publishDateTime;
    private Topic topic;
    private User user;

    @Override
    public boolean isFeatured() {
        return false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublishDateTime() {
        return publishDateTime;
    }

    public void setPublishDateTime(String publishDateTime) {
        this.publishDateTime = publishDateTime;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
