/*
 * Declares role lookups that return RxJava Observables, scoped by organization id, plus a void
 * cache call for one role.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Role;

import java.util.List;

import rx.Observable;

public interface RoleRepo {
    Observable<List<Role>> getDefaultRoleList();

    Observable<List<Role>> getOrganizationRoles(String orgId);

    Observable<Role> getCustomRole(String roleId, String orgId);

    void cache(Role role);
}
