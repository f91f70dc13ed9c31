/*
 * Holds an organization's subscribed-project count and an int array of activeness counts, each
 * exposed by a plain accessor pair.
 */
package com.lanvaza.model;

public class OrganizationSummary {
    private int subscribedProjects;
    private int[] activenessCounts;

    public int getSubscribedProjects() {
        return subscribedProjects;
    }

    public void setSubscribedProjects(int subscribedProjects) {
        this.subscribedProjects = subscribedProjects;
    }

    /**
     * Returns the array itself, not a copy; its length and index meaning are not fixed here.
     */
    public int[] getActivenessCounts() {
        return activenessCounts;
    }

    public void setActivenessCounts(int[] activenessCounts) {
        this.activenessCounts = activenessCounts;
    }
}
