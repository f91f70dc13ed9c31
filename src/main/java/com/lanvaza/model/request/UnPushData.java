/*
 * Wraps one token string that only the constructor sets.
 */
package com.lanvaza.model.request;

public class UnPushData {
    private String token;

    public UnPushData(String token) {
        this.token = token;
    }
}
