/*
 * Stores the en and zh strings as a keyless Realm object, so equal pairs become separate rows.
 * Realm needs the empty constructor; the two-argument one fills both fields at once.
 */
package com.lanvaza.realm.objects;

import io.realm.RealmObject;

public class RealmPowerUpTitle extends RealmObject {
    private String en;
    private String zh;

    public RealmPowerUpTitle() {
    }

    public RealmPowerUpTitle(String en, String zh) {
        this.en = en;
        this.zh = zh;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getEn() {
        return en;
    }

    public String getZh() {
        return zh;
    }
}
