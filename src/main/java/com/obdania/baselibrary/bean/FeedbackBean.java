/*
 * Holds one feedback submission: the sender's name, a contact, a title, a description and an
 * attachment string. It is a plain Serializable bean of getter and setter pairs with no checks, so
 * every field stays null until set and any value, including null, is accepted.
 */
package com.obdania.baselibrary.bean;

import java.io.Serializable;

/**
 * Feedback form. attachment holds the uploaded file names joined into one string.
 */
public class FeedbackBean implements Serializable {
    private String name;
    private String contact;
    private String title;
    private String description;
    private String attachment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
