/*
 * Forwards preference reads and updates to a repository that PlantRepoFactory creates once per
 * instance. Each call returns the repository's Observable unchanged, so threading, caching and
 * errors are decided there.
 */
package com.lanvaza.plant.logic;

import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.request.UpdatePlantPreferenceReq;
import com.lanvaza.plant.repo.PlantPreferenceRepo;
import com.lanvaza.plant.repo.PlantRepoFactory;

import rx.Observable;

public class PlantPreferenceLogic {

    private PlantPreferenceRepo plantPreferenceRepo;

    /**
     * Each new instance asks the factory again; nothing is shared between instances here.
     */
    public PlantPreferenceLogic() {
        plantPreferenceRepo = PlantRepoFactory.createPlantPreferenceRepo();
    }

    public Observable<PlantPreference> getPlantPreference() {
        return plantPreferenceRepo.getPlantPreference();
    }

    public Observable<PlantPreference> updatePlantPreference(UpdatePlantPreferenceReq request) {
        return plantPreferenceRepo.updatePlantPreference(request);
    }
}
