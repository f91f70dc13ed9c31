/*
 * Wraps one boolean archive flag, set by the only constructor and changeable through
 * setIsArchived.
 */
package com.lanvaza.model.request;

/**
 * Archive Request
 */
public class ArchiveRequest {
  private boolean isArchived;

  public boolean isArchived() {
    return isArchived;
  }

  public void setIsArchived(boolean isArchived) {
    this.isArchived = isArchived;
  }

  public ArchiveRequest(boolean isArchived) {
    this.isArchived = isArchived;
  }
}
