/*
 * Write-only holder for _invitorId, sign and source, with no getters. SOURCE_LINK is a ready-made
 * value to pass to setSource.
 */
package com.lanvaza.model.request;

public class JoinProjectRequest {

  public static final String SOURCE_LINK = "invitelink";

  private String _invitorId;
  private String sign;
  private String source;

  public void setInvitorId(String _invitorId) {
    this._invitorId = _invitorId;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }
}
