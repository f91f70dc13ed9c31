/*
 * Request body carrying one email string, set once and without accessors.
 */
package com.lanvaza.plant.model.request;

public class UpdateUserEmailReq {
    private String email;

    public UpdateUserEmailReq(String email) {
        this.email = email;
    }
}
