/*
 * Member store that adds deleting all members tied to one project id.
 */
package com.lanvaza.db;

import com.lanvaza.model.Member;

public interface MemberInfoDb extends BaseDb<Member> {
    void deleteMembersInProject(String projectId);
}
