/*
 * Value object carrying an email string that is set only by the constructor.
 */
package com.lanvaza.plant.common.event;

public class UpdateUseEmailEvent {
    private String email;

    public UpdateUseEmailEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
