/*
 * Stand-in for the WeChat open SDK (not served by any registry): a plain replacement with only the
 * members this app calls. See WXAPIFactory.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
