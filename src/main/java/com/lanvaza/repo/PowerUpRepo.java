/*
 * Declares listing the available power-ups, reading one app's state as an ApplicationResponse, and
 * caching a power-up list locally.
 */
package com.lanvaza.repo;

import com.lanvaza.model.PowerUp;
import com.lanvaza.model.response.ApplicationResponse;

import java.util.List;

import rx.Observable;

public interface PowerUpRepo {

    Observable<List<PowerUp>> getPowerUps();

    Observable<ApplicationResponse> getPowerUpState(String appId);

    void cache(List<PowerUp> powerUps);
}
