/*
 * Carries a role id as an int, fixed at construction, with no accessors.
 */
package com.lanvaza.model.request;

public class ChangeRoleIntRequest {
    private final int _roleId;

    public ChangeRoleIntRequest(int role) {
        this._roleId = role;
    }
}
