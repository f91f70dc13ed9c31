/*
 * Declares getter and setter pairs for four fields: string _id and name, int order and type.
 */
package io.realm;

public interface RealmApplicationRealmProxyInterface {

    public String realmGet$_id();

    public void realmSet$_id(String value);

    /**
     * Being primitive ints, order and type can never be null.
     */
    public int realmGet$order();

    public void realmSet$order(int value);

    public int realmGet$type();

    public void realmSet$type(int value);

    public String realmGet$name();

    public void realmSet$name(String value);
}
