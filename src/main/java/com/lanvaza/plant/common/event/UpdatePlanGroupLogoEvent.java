/*
 * Value object carrying a plan group logo URL string, assigned only in the constructor and exposed
 * through its getter.
 */
package com.lanvaza.plant.common.event;

public class UpdatePlanGroupLogoEvent {

    private String planGroupLogoUrl;

    public UpdatePlanGroupLogoEvent(String planGroupLogoUrl) {
        this.planGroupLogoUrl = planGroupLogoUrl;
    }

    public String getPlanGroupLogoUrl() {
        return planGroupLogoUrl;
    }
}
