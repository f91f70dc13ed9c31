/*
 * Mutable holder of two lists of participant ids, one for deletion and one for addition. It has
 * only the default constructor, so both lists stay null until their setters are called. The
 * setters store the list references exactly as passed.
 */
package com.lanvaza.plant.common.event;

import java.util.List;

public class UpdatePlanParticipantEvent {
    private List<String> delParticipantId;
    private List<String> addParticipantId;

    public List<String> getDelParticipantId() {
        return delParticipantId;
    }

    public void setDelParticipantId(List<String> delParticipantId) {
        this.delParticipantId = delParticipantId;
    }

    public List<String> getAddParticipantId() {
        return addParticipantId;
    }

    public void setAddParticipantId(List<String> addParticipantId) {
        this.addParticipantId = addParticipantId;
    }
}
