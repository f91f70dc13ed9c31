/*
 * Pairs an isLater flag with a reminder Date, both given at construction. The Date is stored by
 * reference, so changing it afterwards also changes the request.
 */
package com.lanvaza.model.request;

import java.util.Date;

public class SnoozeRequest {
  private boolean isLater;
  private Date reminderDate;

  public SnoozeRequest(boolean isLater, Date reminderDate) {
    this.isLater = isLater;
    this.reminderDate = reminderDate;
  }

  public boolean isLater() {
    return isLater;
  }

  public void setLater(boolean later) {
    isLater = later;
  }

  public Date getReminderDate() {
    return reminderDate;
  }

  public void setReminderDate(Date reminderDate) {
    this.reminderDate = reminderDate;
  }
}
