/*
 * Request body holding a list of user ids; the list reference is stored as passed, not copied.
 */
package com.lanvaza.plant.model.request;

import java.util.List;

public class CreatePlanGroupInvitationReq {
    private List<String> _userIds;

    public CreatePlanGroupInvitationReq(List<String> userIds) {
        this._userIds = userIds;
    }

    public List<String> getUserIds() {
        return _userIds;
    }
}
