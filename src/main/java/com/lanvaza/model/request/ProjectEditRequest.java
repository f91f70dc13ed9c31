/*
 * Public mutable fields for a project's name, description, logo, visibility and category, with no
 * constructor logic.
 */
package com.lanvaza.model.request;

public class ProjectEditRequest {

    public String name;
    public String description;
    public String logo;
    public String visibility;
    public String category;
}
