/*
 * User store whose extra read takes no id and returns a single user.
 */
package com.lanvaza.db;

import com.lanvaza.model.User;

public interface UserDb extends BaseDb<User> {
    User getUser();
}
