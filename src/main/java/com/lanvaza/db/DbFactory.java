/*
 * Static entry point for obtaining stores: the app installs one DbBuilder through setBuilder, and
 * each create method then calls the matching build method on that builder. Nothing is cached here,
 * so whether two callers share a store instance depends on the builder alone.
 */
package com.lanvaza.db;

public final class DbFactory {

    /**
     * Shared by all create methods; it stays null until setBuilder runs, so any create call made
     * earlier throws NullPointerException.
     */
    private static DbBuilder mBuilder;

    /**
     * A later call swaps the builder only for stores created afterwards; objects already returned
     * keep working as they were.
     */
    public static void setBuilder(DbBuilder builder) {
        mBuilder = builder;
    }

    /**
     * T is inferred from the caller's target type and passed straight through to the builder's
     * generic method.
     */
    public static <T> BaseDb<T> createBaseDb() {
        return mBuilder.buildBaseDb();
    }

    public static CollectionDb createCollectionDb() {
        return mBuilder.buildCollectionDb();
    }

    public static ChatDb createChatDb(){
        return mBuilder.buildChatDb();
    }

    public static EventDb createEventDb() {
        return mBuilder.buildEventDb();
    }

    public static MemberInfoDb createMemberInfoDb() {
        return mBuilder.buildMemberInfoDb();
    }

    public static MemberUserDb createMemberUserDb() {
        return mBuilder.buildMemberUserDb();
    }

    public static OrganizationDb createOrganizationDb() {
        return mBuilder.buildOrganizationDb();
    }

    public static PostDb createPostDb() {
        return mBuilder.buildPostDb();
    }

    public static PowerUpDb createPowerUpDb() {
        return mBuilder.buildPowerUpDb();
    }

    public static ProjectDb createProjectDb() {
        return mBuilder.buildProjectDb();
    }

    public static RoleDb createRoleDb() { return mBuilder.buildRoleDb(); }

    public static SimpleCacheDb createSimpleCacheDb() {
        return mBuilder.buildSimpleCacheDb();
    }

    public static StageDb createStageDb() {
        return mBuilder.buildStageDb();
    }

    public static TagDb createTagDb() {
        return mBuilder.buildTagDb();
    }

    public static TaskDb createTaskDb() {
        return mBuilder.buildTaskDb();
    }

    public static TaskListDb createTaskListDb() {
        return mBuilder.buildTaskListDb();
    }

    public static UserDb createUserDb() {
        return mBuilder.buildUserDb();
    }

    public static WorkDb createWorkDb() {
        return mBuilder.buildWorkDb();
    }

    public static HistoryDb createHistoryDb() {
        return mBuilder.buildHistoryDb();
    }
}
