/*
 * Static helper that builds an ApiConfig through its builder and returns it as an AccountConfig.
 */
package com.lanvaza.client.config;

import com.lanvaza.account.AccountConfig;

public abstract class ApiConfig$Builder$ implements AccountConfig.Builder {

    public static AccountConfig build(ApiConfig.Builder builder) {
        return builder.build();
    }
}
