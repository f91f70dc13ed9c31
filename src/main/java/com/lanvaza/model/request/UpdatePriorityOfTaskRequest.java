/*
 * Carries one int priority, set only by the constructor.
 */
package com.lanvaza.model.request;

public class UpdatePriorityOfTaskRequest {

  private int priority;

  public UpdatePriorityOfTaskRequest(int priority) {
    this.priority = priority;
  }
}
