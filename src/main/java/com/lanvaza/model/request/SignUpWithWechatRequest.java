/*
 * Holds client credentials, a code and app credentials, all passed to the constructor. The
 * parameters wechatAppId and wechatSecret are stored in the fields appid and secret.
 */
package com.lanvaza.model.request;

public class SignUpWithWechatRequest {

  private String wechat_code;
  private String client_id;
  private String client_secret;
  private String appid;
  private String secret;

  public SignUpWithWechatRequest(String client_id, String client_secret, String wechat_code, String wechatAppId, String wechatSecret){
    this.client_id = client_id;
    this.client_secret = client_secret;
    this.wechat_code = wechat_code;
    this.appid = wechatAppId;
    this.secret = wechatSecret;
  }
}
