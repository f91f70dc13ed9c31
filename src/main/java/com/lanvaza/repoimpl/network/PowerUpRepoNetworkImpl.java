/*
 * Fetches power-up data over the network. It reads the power-up state of one project and the list
 * of supported power-ups, each as a TbApi call subscribed on Schedulers.io(). cache throws
 * UnsupportedOperationException, so the class stores nothing.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.PowerUp;
import com.lanvaza.model.response.ApplicationResponse;
import com.lanvaza.repo.PowerUpRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PowerUpRepoNetworkImpl implements PowerUpRepo {

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    /**
     * Uses the API's applications endpoints, so the state arrives as an ApplicationResponse, while
     * getPowerUps gets a plain list.
     */
    @Override
    public Observable<ApplicationResponse> getPowerUpState(String projectId) {
        return getApi().getApplicationsState(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<PowerUp>> getPowerUps() {
        return getApi().getSupportApplications()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void cache(List<PowerUp> powerUps) {
        throw new UnsupportedOperationException(
                "Network Repository not support cache upon powerup");
    }
}
