/*
 * Hands out a new network-backed account repository on each call.
 */
package com.lanvaza.account.repo;

public class AccountRepoFactory {
    public static AccountRepo createAccountRepo() {
        return new AccountRepoImpl();
    }
}
