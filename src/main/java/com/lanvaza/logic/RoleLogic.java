/*
 * Resolves role ids into Role objects and classifies them. getRole sends ids found in
 * DEFAULT_ROLES to the repository's default list, the stranger id to the fixed STRANGER instance,
 * and any other id to an organization's custom roles. getRoles and its two presets chain these
 * lookups in argument order. Every repository-backed call yields an empty Observable when no
 * repository is held, and the static predicates only compare strings, so they need no instance.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Role;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.repo.RoleRepo;

import java.util.Arrays;
import java.util.List;

import rx.Observable;

public class RoleLogic {
    static final String ROLE_GUEST = "-1";
    static final String ROLE_STRANGER = "-2";
    static final String ROLE_MEMBER = "0";
    static final String ROLE_ADMIN = "1";
    static final String ROLE_OWNER = "2";

    private static final String[] DEFAULT_ROLES = {ROLE_GUEST, ROLE_MEMBER, ROLE_ADMIN, ROLE_OWNER};
    private static final String[] STANDARD_ROLES = {ROLE_MEMBER, ROLE_OWNER};
    private static final String[] PROJECT_ROLES = {ROLE_MEMBER, ROLE_ADMIN, ROLE_OWNER};
    private static final String[] VISITOR_ROLES = {ROLE_STRANGER, ROLE_GUEST};
    static final Role STRANGER = new Role(ROLE_STRANGER);

    private final RoleRepo mRoleRepo;

    /**
     * Takes the repository directly, so lookups run against the one supplied; a null here makes
     * every repository-backed method emit nothing.
     */
    RoleLogic(RoleRepo roleRepo) {
        mRoleRepo = roleRepo;
    }

    public RoleLogic() {
        mRoleRepo = RepoFactory.createRoleRepo();
    }

    public Observable<Role> getRole(String roleId, String orgId) {
        Observable<Role> result;
        // The stranger id is not in DEFAULT_ROLES, so this test never takes it and it falls
        // through to the next branch.
        if (Arrays.asList(DEFAULT_ROLES).contains(roleId)) {
            result = getDefaultRole(roleId);
        } else if (ROLE_STRANGER.equals(roleId)) {
            result = Observable.just(STRANGER);
        } else {
            result = getCustomRole(roleId, orgId);
        }
        return result;
    }

    /**
     * concatMap keeps results in argument order and toList emits them as one list. orgId is null,
     * so non-default ids are looked up with no organization, and each default id fetches the
     * default list again.
     */
    public Observable<List<Role>> getRoles(String... roles) {
        return Observable.from(roles)
                .concatMap(roleId -> getRole(roleId, null))
                .toList();
    }

    public Observable<List<Role>> getStandardRoles() {
        return getRoles(STANDARD_ROLES);
    }

    public Observable<List<Role>> getProjectRoles() {
        return getRoles(PROJECT_ROLES);
    }

    private Observable<Role> getDefaultRole(String roleId) {
        // first() signals an error when no role matches, which also happens when getDefaultRoles
        // emits nothing because no repository is held.
        return getDefaultRoles().flatMap(Observable::from)
                .filter(role -> role.get_id().equals(roleId))
                .first();
    }

    private Observable<Role> getCustomRole(String roleId, String orgId) {
        Observable<Role> result = Observable.empty();
        if (mRoleRepo != null) {
            result = mRoleRepo.getCustomRole(roleId, orgId);
        }
        return result;
    }

    public Observable<List<Role>> getDefaultRoles() {
        Observable<List<Role>> result = Observable.empty();
        if (mRoleRepo != null) {
            result = mRoleRepo.getDefaultRoleList();
        }
        return result;
    }

    public Observable<List<Role>> getOrganizationRoles(String organizationId) {
        Observable<List<Role>> result = Observable.empty();
        if (mRoleRepo != null) {
            result = mRoleRepo.getOrganizationRoles(organizationId);
        }
        return result;
    }

    public static boolean isVisitor(String roleId) {
        return Arrays.asList(VISITOR_ROLES).contains(roleId);
    }

    public static boolean isOwner(String roleId) {
        return ROLE_OWNER.equals(roleId);
    }

    public static boolean isMember(String roleId) {
        return ROLE_MEMBER.equals(roleId);
    }

    public static boolean isAdmin(String roleId) {
        return ROLE_ADMIN.equals(roleId);
    }

    public static boolean isDefaultRole(String roleId) {
        return Arrays.asList(DEFAULT_ROLES).contains(roleId);
    }
}
