/*
 * Exposes one _id string read-only; no constructor or setter here assigns it.
 */
package com.lanvaza.model;

public class Organization {
    private String _id;

    public String get_id() {
        return _id;
    }
}
