/*
 * Holds three on/off flags, basic, update and objectlink, that Preference stores under its
 * notifications key; unlike Notification it does not implement Serializable.
 */
package com.lanvaza.model;

public class Notifications  {

    private boolean basic;
    private boolean update;
    private boolean objectlink;

    public boolean isBasic() {
        return basic;
    }

    public void setBasic(boolean basic) {
        this.basic = basic;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isObjectlink() {
        return objectlink;
    }

    public void setObjectlink(boolean objectlink) {
        this.objectlink = objectlink;
    }
}
