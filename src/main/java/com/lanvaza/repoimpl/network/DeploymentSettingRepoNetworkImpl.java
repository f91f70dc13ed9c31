/*
 * Network-backed DeploymentSettingRepo that fetches the app permission setting through SysPrefApi
 * on the I/O scheduler.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.SysPrefApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.AppPermissionSetting;
import com.lanvaza.repo.DeploymentSettingRepo;

import rx.Observable;
import rx.schedulers.Schedulers;

public class DeploymentSettingRepoNetworkImpl implements DeploymentSettingRepo {
    @Override
    public Observable<AppPermissionSetting> getDeploymentSetting() {
        SysPrefApi api = getSystemPreferenceApi();
        // When the factory gives no SysPrefApi, the result completes with no item and no error, so
        // subscribers must handle getting nothing.
        if (api != null) {
            return api.getDeploymentSetting().subscribeOn(Schedulers.io());
        } else {
            return Observable.empty();
        }
    }

    private SysPrefApi getSystemPreferenceApi() {
        return CoreApiFactory.getDefault().buildSysPrefApi();
    }
}
