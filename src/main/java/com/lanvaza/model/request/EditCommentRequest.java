/*
 * Holds one content string, write-only through its setter.
 */
package com.lanvaza.model.request;

public class EditCommentRequest {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
