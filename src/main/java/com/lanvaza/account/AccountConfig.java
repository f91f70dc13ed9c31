package com.lanvaza.account;

public interface AccountConfig {

    /**
     * get app key
     * @return the app key
     */
    String getAppKey();

    /**
     * get app secret
     * @return the app secret
     */
    String getAppSecret();

    /**
     * get account url
     * @return the account url
     */
    String getAccountUrl();


    /**
     * AccountApiFactory.getConfig calls build on every use and never caches the result.
     */
    interface Builder {
        AccountConfig build();
    }
}
