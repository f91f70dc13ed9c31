/*
 * Request body holding a single avatar URL string, set in the constructor.
 */
package com.lanvaza.plant.model.request;

public class UpdateUserAvatarReq {
    private String avatarUrl;

    public UpdateUserAvatarReq(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
