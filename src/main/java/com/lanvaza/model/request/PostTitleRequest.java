/*
 * Wraps one title string that only the constructor sets.
 */
package com.lanvaza.model.request;

public class PostTitleRequest {
    private String title;

    public PostTitleRequest(String title) {
        this.title = title;
    }
}
