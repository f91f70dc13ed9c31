/*
 * Keeps a key fixed by the constructor, plus a settable value and expiredAt. expiredAt is 0 until
 * set, and nothing in this class compares it against the clock.
 */
package com.lanvaza.model;

public class SimpleCache {
    private String key;
    private String value;
    private long expiredAt;

    public SimpleCache(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public long getExpiredAt() {
        return expiredAt;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExpiredAt(long expiredAt) {
        this.expiredAt = expiredAt;
    }
}
