/*
 * Role store adding reads of the default roles, one role by id, and a list scoped by an id.
 */
package com.lanvaza.db;

import com.lanvaza.model.Role;

import java.util.List;

public interface RoleDb extends BaseDb<Role> {
    List<Role> getDefaultRoleList();
    Role getRoleById(String id);

    List<Role> getOrgRoleList(String id);
}
