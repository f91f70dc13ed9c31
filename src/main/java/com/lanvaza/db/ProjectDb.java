/*
 * Project store adding reads of all projects, one by id, or those in an organization matching a
 * search key, plus deletion.
 */
package com.lanvaza.db;

import com.lanvaza.model.Project;

import java.util.List;

public interface ProjectDb extends BaseDb<Project> {
    List<Project> getProjects();

    List<Project> getProjectsBySearchKey(String organizationId, String searchKey);

    Project getProjectById(String projectId);

    void deleteProjectById(String projectId);

    void deleteProjects();
}
