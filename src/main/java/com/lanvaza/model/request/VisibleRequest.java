/*
 * Wraps one visible string that only the constructor sets.
 */
package com.lanvaza.model.request;

public class VisibleRequest {
    private String visible;

    public VisibleRequest(String visible) {
        this.visible = visible;
    }
}
