/*
 * Value object carrying a phone string that is assigned only in the constructor.
 */
package com.lanvaza.plant.common.event;

public class UpdateUserPhoneEvent {

    private String phone;

    public UpdateUserPhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
