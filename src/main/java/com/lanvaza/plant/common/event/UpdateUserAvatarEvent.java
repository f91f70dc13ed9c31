/*
 * Value object carrying an avatar URL string, assigned only in the constructor.
 */
package com.lanvaza.plant.common.event;

public class UpdateUserAvatarEvent {

    private String avatarUrl;

    public UpdateUserAvatarEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
