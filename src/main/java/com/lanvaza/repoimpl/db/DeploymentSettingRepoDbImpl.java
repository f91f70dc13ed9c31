/*
 * Database-side deployment setting source with no stored data; its single query completes without
 * emitting a setting.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.AppPermissionSetting;
import com.lanvaza.repo.DeploymentSettingRepo;

import rx.Observable;

public class DeploymentSettingRepoDbImpl implements DeploymentSettingRepo{
    @Override
    public Observable<AppPermissionSetting> getDeploymentSetting() {
        return Observable.empty();
    }
}
