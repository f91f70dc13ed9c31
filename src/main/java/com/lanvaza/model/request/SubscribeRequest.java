/*
 * Wraps one consumerId string that only the constructor sets.
 */
package com.lanvaza.model.request;

public class SubscribeRequest {
    private String consumerId;

    public SubscribeRequest(String consumerId) {
        this.consumerId = consumerId;
    }
}
