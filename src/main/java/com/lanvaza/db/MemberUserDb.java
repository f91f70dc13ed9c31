/*
 * Member store that adds a lookup of one member by user id.
 */
package com.lanvaza.db;

import com.lanvaza.model.Member;

public interface MemberUserDb extends BaseDb<Member>{
    Member getMemberByUserId(String userId);
}
