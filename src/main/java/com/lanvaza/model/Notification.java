/*
 * Groups six notification channels, each a NotificationItem holding two flags for mobile and email
 * delivery. Preference carries one of these in its deprecated notification field, and its JSON
 * adapter reads and writes it with a plain Gson. The JSON keys are therefore the field names
 * comment, update, involve, newwork, newtask, newpost, mobile and email.
 */
package com.lanvaza.model;

import java.io.Serializable;

public class Notification implements Serializable {
    private NotificationItem comment;
    private NotificationItem update;
    private NotificationItem involve;
    private NotificationItem newwork;
    private NotificationItem newtask;
    private NotificationItem newpost;

    public NotificationItem getComment() {
        return comment;
    }

    public void setComment(NotificationItem comment) {
        this.comment = comment;
    }

    public NotificationItem getUpdate() {
        return update;
    }

    public void setUpdate(NotificationItem update) {
        this.update = update;
    }

    public NotificationItem getInvolve() {
        return involve;
    }

    public void setInvolve(NotificationItem involve) {
        this.involve = involve;
    }

    public NotificationItem getNewwork() {
        return newwork;
    }

    public void setNewwork(NotificationItem newwork) {
        this.newwork = newwork;
    }

    public NotificationItem getNewtask() {
        return newtask;
    }

    public void setNewtask(NotificationItem newtask) {
        this.newtask = newtask;
    }

    public NotificationItem getNewpost() {
        return newpost;
    }

    public void setNewpost(NotificationItem newpost) {
        this.newpost = newpost;
    }

    /**
     * Static nested and Serializable, so it can be built without a Notification instance and
     * serialized with it; its flags stay false when absent from JSON.
     */
    public static class NotificationItem implements Serializable{
        boolean mobile;
        boolean email;

        public boolean isEmail() {
            return email;
        }

        public void setEmail(boolean email) {
            this.email = email;
        }

        public boolean isMobile() {
            return mobile;
        }

        public void setMobile(boolean mobile) {
            this.mobile = mobile;
        }
    }
}
