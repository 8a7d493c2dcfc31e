/*
 * Holds the e-mail and display name of a post's author, both set through setters.
 */
package com.zalmevex.mhealth.domain;

/**
 * The author of a post.
 */
public class User {

    private String email;
    private String name;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
