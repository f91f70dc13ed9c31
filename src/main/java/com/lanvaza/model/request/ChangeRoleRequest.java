/*
 * Carries a role id as a String, set in the constructor, with no accessors.
 */
package com.lanvaza.model.request;

public class ChangeRoleRequest {
    private String _roleId;

    public ChangeRoleRequest(String role) {
        this._roleId = role;
    }
}
