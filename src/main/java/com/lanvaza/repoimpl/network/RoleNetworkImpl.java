/*
 * Reads default, single and organization roles from TbApi. Unlike the other network repositories,
 * these observables get no subscribeOn, so they run on whatever scheduler the caller subscribes
 * with.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Role;
import com.lanvaza.repo.RoleRepo;

import java.util.List;

import rx.Observable;

public class RoleNetworkImpl implements RoleRepo {

    @Override
    public Observable<List<Role>> getDefaultRoleList() {
        TbApi api = getApi();
        // Starts from an empty observable, so if no TbApi is available subscribers simply complete
        // with no items instead of getting an error.
        Observable<List<Role>> observable = Observable.empty();
        if (api != null) {
            observable = api.getDefaultRoles();
        }
        return observable;
    }

    @Override
    @Deprecated
    public Observable<Role> getCustomRole(String id, String orgId) {
        TbApi api = getApi();
        Observable<Role> observable = Observable.empty();
        if (api != null) {
            observable = api.getRoleById(id);
        }
        return observable;
    }

    @Override
    public Observable<List<Role>> getOrganizationRoles(String orgId) {
        TbApi api = getApi();
        Observable<List<Role>> observable = Observable.empty();
        // Same fallback: a null api yields an empty observable rather than a request.
        if (api != null) {
            observable = api.getOrgCustomRoles(orgId);
        }
        return observable;
    }

    @Override
    public void cache(Role role) {
        // Caching roles is a local-store concern; this throws on every call.
        throw new UnsupportedOperationException("Network not support cache Role");
    }

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }
}
