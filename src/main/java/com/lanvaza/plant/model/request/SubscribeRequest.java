package com.lanvaza.plant.model.request;

/**
 * Subscribes the realtime socket with this id to plan group changes.
 */
public class SubscribeRequest {
    private String consumerId;

    public SubscribeRequest(String consumerId) {
        this.consumerId = consumerId;
    }
}
