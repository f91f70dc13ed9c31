/*
 * Reads and updates the user's plant preference by forwarding to one PlantApi built at
 * construction, with each call subscribed on RxJava's io scheduler so the request runs off the
 * caller's thread.
 */
package com.lanvaza.plant.repoimpl;

import com.lanvaza.plant.client.api.PlantApi;
import com.lanvaza.plant.client.factory.PlantApiFactory;
import com.lanvaza.plant.model.PlantPreference;
import com.lanvaza.plant.model.request.UpdatePlantPreferenceReq;
import com.lanvaza.plant.repo.PlantPreferenceRepo;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PlantPreferenceRepoImpl implements PlantPreferenceRepo {
    private PlantApi mPlantApi;

    public PlantPreferenceRepoImpl() {
        mPlantApi = PlantApiFactory.getDefault().buildPlantApi();
    }

    @Override
    public Observable<PlantPreference> getPlantPreference() {
        return mPlantApi.getPlantPreference()
                       .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<PlantPreference> updatePlantPreference(UpdatePlantPreferenceReq updatePlantPreferenceReq) {
        // The request object is passed through unchanged; unlike the plan and user update paths,
        // this update uses the regular api, not the null-serializing one.
        return mPlantApi.updatePlantPreference(updatePlantPreferenceReq)
                       .subscribeOn(Schedulers.io());
    }
}
