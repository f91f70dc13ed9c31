/*
 * Holds per-user counters as ints that default to 0. It has only getters, so callers can read
 * these values but cannot set them.
 */
package com.lanvaza.model.response;

import java.io.Serializable;

public class MeCount implements Serializable {

    /**
     * A counter absent from the input stays 0 and cannot be told apart from a real zero.
     */
    private int favoritesCount;
    private int organizationsCount;
    private int subtasksCount;
    private int tasksCount;

    private int reportCount;

    private int notesCount;

    private int worksCount;


    public int getFavoritesCount() {
        return favoritesCount;
    }

    public int getOrganizationsCount() {
        return organizationsCount;
    }

    public int getSubtasksCount() {
        return subtasksCount;
    }

    public int getTasksCount() {
        return tasksCount;
    }

    public int getReportCount() {
        return reportCount;
    }

    public int getWorksCount() {
        return worksCount;
    }
}
