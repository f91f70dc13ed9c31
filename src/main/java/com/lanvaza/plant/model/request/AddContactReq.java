/*
 * Request body holding a single user id, set once in the constructor.
 */
package com.lanvaza.plant.model.request;

public class AddContactReq {
    private String _userId;

    public AddContactReq(String userId) {
        _userId = userId;
    }

    public String getUserId() {
        return _userId;
    }
}
