/*
 * Request body wrapping a PlantPreference.PlantNotification value, fixed at construction and
 * readable through its getter; no other preference part is carried.
 */
package com.lanvaza.plant.model.request;

import com.lanvaza.plant.model.PlantPreference;

public class UpdatePlantPreferenceReq {
    private PlantPreference.PlantNotification notification;

    public UpdatePlantPreferenceReq(PlantPreference.PlantNotification notification) {
        this.notification = notification;
    }

    public PlantPreference.PlantNotification getNotification() {
        return notification;
    }
}
