/*
 * Declares Realm get/set accessor pairs for one float field, activeness, and two int fields,
 * member and project.
 */
package io.realm;

public interface RealmChangeRealmProxyInterface {
    public float realmGet$activeness();
    public void realmSet$activeness(float value);
    public int realmGet$member();
    public void realmSet$member(int value);
    public int realmGet$project();
    public void realmSet$project(int value);
}
