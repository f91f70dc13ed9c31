/*
 * Wraps one Task.Reminder, read and written through the accessors and null until set.
 */
package com.lanvaza.model.request;

import com.lanvaza.model.Task;

public class TaskReminderRequest {

  private Task.Reminder reminder;

  public Task.Reminder getReminder() {
    return reminder;
  }

  public void setReminder(Task.Reminder reminder) {
    this.reminder = reminder;
  }

}
