/*
 * Exposes one _memberId string read-only; nothing in this class assigns it.
 */
package com.lanvaza.model;

public class Member {
    private String _memberId;

    public String get_memberId() {
        return _memberId;
    }
}
