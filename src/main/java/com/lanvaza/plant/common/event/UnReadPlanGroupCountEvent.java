/*
 * Value object carrying an int unReadPlanGroupCount, which is assigned only in the constructor and
 * has no setter.
 */
package com.lanvaza.plant.common.event;

public class UnReadPlanGroupCountEvent {
    private int unReadPlanGroupCount;

    public UnReadPlanGroupCountEvent(int unReadPlanGroupCount) {
        this.unReadPlanGroupCount = unReadPlanGroupCount;
    }

    public int getUnReadPlanGroupCount() {
        return unReadPlanGroupCount;
    }
}
