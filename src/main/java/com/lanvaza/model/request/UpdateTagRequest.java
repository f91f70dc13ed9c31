/*
 * Wraps a tags array, stored by reference as the constructor receives it.
 */
package com.lanvaza.model.request;

public class UpdateTagRequest {
    private String[] tags;

    public UpdateTagRequest(String[] tags) {
        this.tags = tags;
    }
}
