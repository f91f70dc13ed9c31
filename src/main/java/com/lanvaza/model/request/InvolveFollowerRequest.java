/*
 * Wraps a list of strings named involveMembers. The list passed in is kept by reference, not
 * copied, so later changes the caller makes to it also change the request.
 */
package com.lanvaza.model.request;

import java.util.List;

public class InvolveFollowerRequest {

    private List<String> involveMembers;

    public List<String> getInvolveMembers() {
        return involveMembers;
    }

    public void setInvolveMembers(List<String> involveMembers) {
        this.involveMembers = involveMembers;
    }

    public InvolveFollowerRequest(List<String> involveMembers) {
        this.involveMembers = involveMembers;
    }
}
