/*
 * Declares a factory with one create method for each repository interface it names, so callers
 * obtain repositories through an implementation of this interface rather than building them
 * directly.
 */
package com.lanvaza.repo;

public interface RepoBuilder {

    ProjectRepo createProjectRepo();

    TaskRepo createTaskRepo();

    EventRepo createEventRepo();

    EntryRepo createEntryRepo();

    PostRepo createPostRepo();

    WorkRepo createWorkRepo();

    MemberRepo createMemberRepo();

    LinkRepo createLinkRepo();

    ChatRepo createChatRepo();

    ActivityRepo createActivityRepo();

    RoleRepo createRoleRepo();

    OrganizationRepo createOrganizationRepo();

    UserRepo createUserRepo();

    PreferenceRepo createPreferenceRepo();

    PowerUpRepo createPowerUpRepo();

    DeploymentSettingRepo createDeploymentSettingRepo();

    TagRepo createTagRepo();

    LabsRepo createLabsRepo();

    CustomFieldRepo createCustomFieldRepo();

    MessageRepo createMessageRepo();

    IntegrationRepo createIntegrationRepo();

    SearchRepo createSearchRepo();

    FavoritesRepo createFavoritesRepo();

    HistoryRepo createHistoryRepo();
    /**
     * Adding a repository means adding a create method here, and every implementation of this
     * interface must then provide it.
     */
    ProjectTemplateRepo createProjectTemplateRepo();
}
