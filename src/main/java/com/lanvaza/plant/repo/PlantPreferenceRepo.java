/*
 * Declares reading the PlantPreference and updating it from a request object, each as an RxJava 1
 * Observable that emits a PlantPreference.
 */
package com.lanvaza.plant.repo;

import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.request.UpdatePlantPreferenceReq;

import rx.Observable;

public interface PlantPreferenceRepo {

    Observable<PlantPreference> getPlantPreference();

    Observable<PlantPreference> updatePlantPreference(UpdatePlantPreferenceReq updatePlantPreferenceReq);
}
