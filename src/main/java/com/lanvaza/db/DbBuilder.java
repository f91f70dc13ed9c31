/*
 * Abstract source of every store the client uses; DbFactory holds one implementation and forwards
 * each of its create calls to the matching build method here.
 */
package com.lanvaza.db;

public interface DbBuilder {
    ChatDb buildChatDb();
    <T> BaseDb<T> buildBaseDb();
    CollectionDb buildCollectionDb();
    EventDb buildEventDb();
    MemberInfoDb buildMemberInfoDb();
    MemberUserDb buildMemberUserDb();
    OrganizationDb buildOrganizationDb();
    PostDb buildPostDb();
    PowerUpDb buildPowerUpDb();
    ProjectDb buildProjectDb();
    SimpleCacheDb buildSimpleCacheDb();
    StageDb buildStageDb();
    TagDb buildTagDb();
    TaskDb buildTaskDb();
    TaskListDb buildTaskListDb();
    UserDb buildUserDb();
    WorkDb buildWorkDb();
    HistoryDb buildHistoryDb();
    RoleDb buildRoleDb();
}
