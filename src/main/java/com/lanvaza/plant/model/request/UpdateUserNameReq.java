/*
 * Request body holding one name string, set once and readable through getName.
 */
package com.lanvaza.plant.model.request;

public class UpdateUserNameReq {
    private String name;

    public UpdateUserNameReq(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
