package com.lanvaza.plant.model.request;

import java.util.List;

/**
 * User ids to add to and remove from a plan.
 */
public class UpdatePlanParticipantReq {
    private List<String> add;
    private List<String> del;

    public void setAdd(List<String> add) {
        this.add = add;
    }

    public void setDel(List<String> del) {
        this.del = del;
    }
}
