/*
 * Organization store adding reads of all organizations or one by id, and deleting all of them.
 */
package com.lanvaza.db;

import com.lanvaza.model.Organization;

import java.util.List;

public interface OrganizationDb extends BaseDb<Organization> {
    List<Organization> getOrganizations();
    Organization getOrganizationById(String id);
    void deleteAll();
}
