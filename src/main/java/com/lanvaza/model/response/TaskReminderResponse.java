/*
 * Pairs a task id with its reminder, reusing the Task.Reminder nested type, so any change to that
 * type changes what this response holds.
 */
package com.lanvaza.model.response;

import com.lanvaza.model.Task;

public class TaskReminderResponse {
    private String _id;
    private Task.Reminder reminder;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Task.Reminder getReminder() {
        return reminder;
    }

    public void setReminder(Task.Reminder reminder) {
        this.reminder = reminder;
    }
}
