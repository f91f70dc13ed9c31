/*
 * Fetches the app permission setting by forwarding to a network implementation created in the
 * constructor; the returned Observable is the delegate's own, and this class caches nothing.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.AppPermissionSetting;
import com.lanvaza.repo.DeploymentSettingRepo;
import com.lanvaza.repoimpl.db.DeploymentSettingRepoDbImpl;
import com.lanvaza.repoimpl.network.DeploymentSettingRepoNetworkImpl;

import rx.Observable;

public class DeploymentSettingRepoImpl implements DeploymentSettingRepo {

    private DeploymentSettingRepo mNetworkImpl;
    private DeploymentSettingRepo mDbImpl;

    public DeploymentSettingRepoImpl() {
        mNetworkImpl = new DeploymentSettingRepoNetworkImpl();
        mDbImpl = new DeploymentSettingRepoDbImpl();
    }

    /**
     * Each call goes to the network afresh, so callers that need a stored copy must keep it
     * themselves.
     */
    @Override
    public Observable<AppPermissionSetting> getDeploymentSetting() {
        return mNetworkImpl.getDeploymentSetting();
    }
}
