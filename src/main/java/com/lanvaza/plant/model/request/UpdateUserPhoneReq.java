/*
 * Request body holding one phone string, set once and readable through getPhone.
 */
package com.lanvaza.plant.model.request;

public class UpdateUserPhoneReq {
    private String phone;

    public UpdateUserPhoneReq(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
