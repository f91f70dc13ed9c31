/*
 * Holds statistics: days is a list of integer rows, recent is a flat list of integers, and
 * TaskEntity carries task totals.
 */
package com.lanvaza.model.response;

import java.util.List;

public class StatisticResponse {

    /**
     * Nothing here fixes the length or meaning of each inner row, so callers must check sizes
     * before indexing.
     */
    private List<List<Integer>> days;
    private TaskEntity task;
    private List<Integer> recent;

    public void setDays(List<List<Integer>> days) {
        this.days = days;
    }

    public void setTask(TaskEntity tasks) {
        this.task = tasks;
    }

    public void setRecent(List<Integer> recent) {
        this.recent = recent;
    }

    public List<List<Integer>> getDays() {
        return days;
    }

    public TaskEntity getTask() {
        return task;
    }

    public List<Integer> getRecent() {
        return recent;
    }

    /**
     * A non-static inner class, so constructing it in Java needs an enclosing instance, as in
     * response.new TaskEntity(). Its ints default to 0, and done is never checked against total,
     * so a ratio such as done/total must guard against total == 0.
     */
    public class TaskEntity {
        private int total;
        private int done;
        private int today;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getTotal() {
            return total;
        }

        public int getDone() {
            return done;
        }

        public int getToday() {
            return today;
        }
    }
}
