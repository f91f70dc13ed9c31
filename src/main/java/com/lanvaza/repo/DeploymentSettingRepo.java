/*
 * Declares a single call that emits the deployment's AppPermissionSetting through an Observable.
 */
package com.lanvaza.repo;

import com.lanvaza.model.AppPermissionSetting;

import rx.Observable;

public interface DeploymentSettingRepo {
    Observable<AppPermissionSetting> getDeploymentSetting();
}
