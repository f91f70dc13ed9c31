/*
 * Records one visit in public fields: title, object id, type, project title and last-visit time.
 */
package com.lanvaza.model;

import java.io.Serializable;

public class History implements Serializable {
    public String title;
    public String objectId;
    public String type;
    public String projectTitle;
    public long lastVisited;
}
