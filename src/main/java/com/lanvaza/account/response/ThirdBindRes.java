/*
 * Holds the bound flag from a binding reply. A missing key leaves it false, the same as an
 * explicit false.
 */
package com.lanvaza.account.response;

import com.google.gson.annotations.SerializedName;

public class ThirdBindRes {
    @SerializedName("bound")
    private boolean bound;

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }
}
