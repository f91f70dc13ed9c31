/*
 * Serves roles from the local database when stored copies are under a day old, otherwise from the
 * network, saving each fetched role through cache. cache stamps the write time that isExpired
 * reads, so the two together decide freshness.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Role;
import com.lanvaza.repo.RoleRepo;
import com.lanvaza.repoimpl.db.RoleRepoDbImpl;
import com.lanvaza.repoimpl.network.RoleNetworkImpl;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RoleRepoImpl implements RoleRepo {

    /**
     * One day, 86,400,000 ms; a role whose write time is at least this old counts as stale.
     */
    private static final long DEFAULT_ROLE_UPDATE_TIME_RANGE = TimeUnit.DAYS.toMillis(1);

    private final RoleRepo mNetworkImpl;
    private final RoleRepo mDbImpl;

    public RoleRepoImpl() {
        mNetworkImpl = new RoleNetworkImpl();
        mDbImpl = new RoleRepoDbImpl();
    }

    @Override
    public Observable<List<Role>> getDefaultRoleList() {
        Observable<List<Role>> roles = mDbImpl.getDefaultRoleList()
                .filter(list -> {
                    // Only the first role's write time decides whether the whole default list is
                    // fresh.
                    return list != null && list.size() > 0 && !isExpired(list.get(0));
                });
        Observable<List<Role>> orgRoles = mNetworkImpl.getDefaultRoleList()
                .doOnNext(list -> {
                    if (list != null) for (Role role : list) cache(role);
                });
        // first() keeps only the earliest emitted list, so a fresh database list wins and the
        // network is queried only after the database source completes without passing one.
        return roles.concatWith(orgRoles).first();
    }

    private boolean isExpired(Role role) {
        Date date = null;
        if (role != null) {
            date = role.getWriteTime();
        }
        // A missing role or write time counts as expired; a role written 25 hours ago gives
        // 90,000,000 ms, which is not below the range, so it is refetched.
        return date == null || (DEFAULT_ROLE_UPDATE_TIME_RANGE <= (System.currentTimeMillis() - date.getTime()));
    }

    @Override
    public Observable<Role> getCustomRole(String roleId, String orgId) {
        Observable<Role> roles = mDbImpl.getCustomRole(roleId, orgId)
                .filter(role -> !isExpired(role));
        Observable<Role> networkRole = mNetworkImpl.getOrganizationRoles(orgId)
                .flatMap(Observable::from)
                .doOnNext(this::cache)
                .filter(role -> roleId == null ? role.get_id() == null : roleId.equals(role.get_id()));
        // The whole organization list is fetched and cached only when no fresh database role is
        // emitted; a null roleId matches roles whose id is null.
        return roles.switchIfEmpty(networkRole);
    }

    @Override
    public Observable<List<Role>> getOrganizationRoles(String orgId) {
        Observable<List<Role>> roles = mDbImpl.getOrganizationRoles(orgId)
                .filter(list -> {
                    if (list == null || list.size() == 0) return false;
                    for (Role role : list) { // 本地有超过一天的缓存则重新拉取角色列表
                        if (isExpired(role)) return false;
                    }
                    return true;
                });
        Observable<List<Role>> orgRoles = mNetworkImpl.getOrganizationRoles(orgId)
                .doOnNext(list -> {
                    if (list != null) for (Role role : list) cache(role);
                });
        return roles.concatWith(orgRoles).first();
    }

    @Override
    public void cache(Role role) {
        role.setWriteTime(new Date());
        mDbImpl.cache(role);
    }
}
