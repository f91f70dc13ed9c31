/*
 * Named schema version numbers, of which VERSION_7 is the one RealmBuilderImpl configures.
 */
package com.lanvaza.realm;

public class RealmVersions {
    public static final int VERSION_7 = 7;
    public static final int VERSION_5 = 5;
}
