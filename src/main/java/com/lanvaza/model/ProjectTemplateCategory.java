/*
 * Pairs a category name with its list of ProjectTemplate entries; the list is stored and returned
 * by reference and stays null until setProjectTemplates is called.
 */
package com.lanvaza.model;

import java.util.List;

public class ProjectTemplateCategory {
    private String name;
    private List<ProjectTemplate> projectTemplates;

    public List<ProjectTemplate> getProjectTemplates() {
        return projectTemplates;
    }

    public void setProjectTemplates(List<ProjectTemplate> projectTemplates) {
        this.projectTemplates = projectTemplates;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
