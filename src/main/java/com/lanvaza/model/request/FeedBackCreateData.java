/*
 * Bundles a sender's name and email with a title, question text and attachmentIds array, all set
 * by the constructor. The array reference is stored as passed.
 */
package com.lanvaza.model.request;

public class FeedBackCreateData {
    private String name;
    private String email;
    private String title;
    private String question;
    private String[] attachmentIds;

    public FeedBackCreateData(String name, String email, String title, String question, String[] attachmentIds) {
        this.name = name;
        this.email = email;
        this.title = title;
        this.question = question;
        this.attachmentIds = attachmentIds;
    }
}
