/*
 * Value object carrying a user name string that is set once by the constructor.
 */
package com.lanvaza.plant.common.event;

public class UpdateUserNameEvent {

    private String userName;

    public UpdateUserNameEvent(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
