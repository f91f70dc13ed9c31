/*
 * Request body carrying the planGroupSequence list of strings, stored as passed and without
 * accessors.
 */
package com.lanvaza.plant.model.request;

import java.util.List;

public class UpdatePlanGroupSequenceReq {
    private List<String> planGroupSequence;

    public UpdatePlanGroupSequenceReq(List<String> planGroupSequence) {
        this.planGroupSequence = planGroupSequence;
    }
}
