/*
 * Holds invited and readonly flags and a commentMode string, which stay false, false and null
 * until their setters run. The fields are package-private.
 */
package com.lanvaza.model.request;

public class ShareLinkReq {
  boolean invited;
  boolean readonly;
  String commentMode;

  public boolean isInvited() {
    return invited;
  }

  public void setInvited(boolean invited) {
    this.invited = invited;
  }

  public boolean isReadonly() {
    return readonly;
  }

  public void setReadonly(boolean readonly) {
    this.readonly = readonly;
  }

  public String getCommentMode() {
    return commentMode;
  }

  public void setCommentMode(String commentMode) {
    this.commentMode = commentMode;
  }
}
