package com.zalmevex.mhealth.domain;

/**
 * A row of a chat-room thread: the topic itself is featured, its posts are not.
 */
public interface Message {

    boolean isFeatured();
}
