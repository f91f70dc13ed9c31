/*
 * A Retrofit endpoint that reads the deployment's system preferences as an AppPermissionSetting.
 */
package com.lanvaza.client.api;

import com.lanvaza.model.AppPermissionSetting;

import retrofit2.http.GET;

import rx.Observable;

/**
 * SysPref
 */

public interface SysPrefApi {

    @GET("organization-cms/api/system-preference")
    Observable<AppPermissionSetting> getDeploymentSetting();
}
