package com.lanvaza.plant.model.reponse;

import java.util.List;

/**
 * The plan's participants after the change.
 */
public class UpdatePlanParticipantRes {
    private List<String> participants;

    public List<String> getParticipants() {
        return participants;
    }
}
