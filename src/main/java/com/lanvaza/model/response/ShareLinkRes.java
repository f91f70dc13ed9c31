/*
 * Holds the sharing state for one object. It keeps a share link and an invite link, each in a
 * plain and a mobile form. Two flags record whether sharing and inviting are on, and a string
 * holds the comment mode. The links and flags are independent: nothing here clears a link when its
 * flag is false, or checks that a link exists when it is true.
 */
package com.lanvaza.model.response;

public class ShareLinkRes {
    private String _id;
    private String shareLink;
    private String mobileShareLink;
    private String inviteShareLink;
    private String inviteMobileShareLink;
    /**
     * The field is named isShared, but its accessors are isShared() and setShared(). Bean-style
     * tools therefore derive the property "shared", while field-based mappers such as Gson use the
     * key "isShared".
     */
    private boolean isShared;
    private boolean isInvited;
    /**
     * A free-form string; this class enforces no set of allowed values.
     */
    private String commentMode;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getMobileShareLink() {
        return mobileShareLink;
    }

    public void setMobileShareLink(String mobileShareLink) {
        this.mobileShareLink = mobileShareLink;
    }

    public String getInviteShareLink() {
        return inviteShareLink;
    }

    public void setInviteShareLink(String inviteShareLink) {
        this.inviteShareLink = inviteShareLink;
    }

    public String getInviteMobileShareLink() {
        return inviteMobileShareLink;
    }

    public void setInviteMobileShareLink(String inviteMobileShareLink) {
        this.inviteMobileShareLink = inviteMobileShareLink;
    }

    public boolean isShared() {
        return isShared;
    }

    /**
     * Assigns without this. because the parameter name shared differs from the field name
     * isShared.
     */
    public void setShared(boolean shared) {
        isShared = shared;
    }

    public boolean isInvited() {
        return isInvited;
    }

    public void setInvited(boolean invited) {
        isInvited = invited;
    }

    public String getCommentMode() {
        return commentMode;
    }

    public void setCommentMode(String commentMode) {
        this.commentMode = commentMode;
    }
}
