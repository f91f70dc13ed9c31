/*
 * Hands out every repository interface through static methods that forward to one RepoBuilder held
 * in a static field. setBuilder must run before any create method. Each create call only
 * delegates, so the builder alone decides whether a call returns a fresh or a shared instance.
 * Replacing the builder later affects only calls made after that, because repos already returned
 * are separate objects the factory does not track.
 */
package com.lanvaza.repo;

public final class RepoFactory {

    /**
     * The only state in the class, shared by every caller. It stays null until setBuilder is
     * called, and any create method invoked before then throws NullPointerException when it
     * dereferences this field.
     */
    private static RepoBuilder mBuilder;

    /**
     * Replaces the builder without a null check. Passing null puts the factory back into the state
     * where every create call throws.
     */
    public static void setBuilder(RepoBuilder builder) {
        mBuilder = builder;
    }

    /**
     * Every create method follows this pattern: one call on the builder current at that moment,
     * with nothing stored here. Two calls may or may not yield the same object, depending only on
     * the builder.
     */
    public static ActivityRepo createActivityRepo() {
        return mBuilder.createActivityRepo();
    }

    public static EntryRepo createEntryRepo() {
        return mBuilder.createEntryRepo();
    }

    public static EventRepo createEventRepo() {
        return mBuilder.createEventRepo();
    }

    public static FavoritesRepo createFavoritesRepo() {
        return mBuilder.createFavoritesRepo();
    }

    public static IntegrationRepo createIntegrationRepo() {
        return mBuilder.createIntegrationRepo();
    }

    public static LinkRepo createLinkRepo() {
        return mBuilder.createLinkRepo();
    }

    public static MemberRepo createMemberRepo() {
        return mBuilder.createMemberRepo();
    }

    public static MessageRepo createMessageRepo() {
        return mBuilder.createMessageRepo();
    }

    public static OrganizationRepo createOrganizationRepo() {
        return mBuilder.createOrganizationRepo();
    }

    public static ChatRepo createChatRepo() {
        return mBuilder.createChatRepo();
    }

    public static PostRepo createPostRepo() {
        return mBuilder.createPostRepo();
    }

    public static PowerUpRepo createPowerUpRepo() {
        return mBuilder.createPowerUpRepo();
    }

    public static PreferenceRepo createPreferenceRepo() {
        return mBuilder.createPreferenceRepo();
    }

    public static ProjectRepo createProjectRepo() {
        return mBuilder.createProjectRepo();
    }

    public static RoleRepo createRoleRepo() {
        return mBuilder.createRoleRepo();
    }

    public static SearchRepo createSearchRepo() {
        return mBuilder.createSearchRepo();
    }

    public static TagRepo createTagRepo() {
        return mBuilder.createTagRepo();
    }

    public static TaskRepo createTaskRepo() {
        return mBuilder.createTaskRepo();
    }

    public static UserRepo createUserRepo() {
        return mBuilder.createUserRepo();
    }

    public static WorkRepo createWorkRepo() {
        return mBuilder.createWorkRepo();
    }

    public static DeploymentSettingRepo createDeploymentSettingRepo() {
        return mBuilder.createDeploymentSettingRepo();
    }

    public static CustomFieldRepo createCustomFieldRepo() {
        return mBuilder.createCustomFieldRepo();
    }

    public static ProjectTemplateRepo createProjectTemplateRepo() {
        return mBuilder.createProjectTemplateRepo();
    }

    public static LabsRepo createLabsRepo() {
        return mBuilder.createLabsRepo();
    }

    public static HistoryRepo createHistoryRepo() {
        return mBuilder.createHistoryRepo();
    }
}
