/*
 * Holds one invite link's sign code, links, creation time and expiration. Its fields are private
 * with getters only, so they can be filled only by reflection, and a plain new instance returns
 * null from every getter.
 */
package com.lanvaza.model;

import java.util.Date;

public class ProjectInviteLink {

    private String signCode;
    private String inviteLink;
    private String mobileInviteLink;
    private String shortLink;
    private Date created;
    private Date expiration;

    public String getMobileInviteLink() {
        return mobileInviteLink;
    }

    public String getSignCode() {
        return signCode;
    }

    public String getInviteLink() {
        return inviteLink;
    }

    public String getShortLink() {
        return shortLink;
    }

    public Date getCreated() {
        return created;
    }

    public Date getExpiration() {
        return expiration;
    }
}
