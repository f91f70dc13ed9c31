/*
 * Wraps a single minute count as a keyless Realm object, so equal values are stored as separate
 * rows; the empty constructor leaves minutes at 0.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmObject;

public class RealmReminder extends RealmObject {
    private int minutes;

    public RealmReminder() {
    }

    public RealmReminder(int minutes) {
        this.minutes = minutes;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
