/*
 * Acts as a factory that hands out a new implementation for each repository interface on every
 * call. Nothing is cached or shared between calls, so two calls return independent objects. Each
 * of those objects builds its own network and local stores where its fields create them, as the
 * power-up, preference, project and template repositories above do.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.repo.ActivityRepo;
import com.lanvaza.repo.ChatRepo;
import com.lanvaza.repo.CustomFieldRepo;
import com.lanvaza.repo.DeploymentSettingRepo;
import com.lanvaza.repo.EntryRepo;
import com.lanvaza.repo.EventRepo;
import com.lanvaza.repo.FavoritesRepo;
import com.lanvaza.repo.HistoryRepo;
import com.lanvaza.repo.IntegrationRepo;
import com.lanvaza.repo.LabsRepo;
import com.lanvaza.repo.LinkRepo;
import com.lanvaza.repo.MemberRepo;
import com.lanvaza.repo.MessageRepo;
import com.lanvaza.repo.OrganizationRepo;
import com.lanvaza.repo.PostRepo;
import com.lanvaza.repo.PowerUpRepo;
import com.lanvaza.repo.PreferenceRepo;
import com.lanvaza.repo.ProjectRepo;
import com.lanvaza.repo.ProjectTemplateRepo;
import com.lanvaza.repo.RepoBuilder;
import com.lanvaza.repo.RoleRepo;
import com.lanvaza.repo.SearchRepo;
import com.lanvaza.repo.TagRepo;
import com.lanvaza.repo.TaskRepo;
import com.lanvaza.repo.UserRepo;
import com.lanvaza.repo.WorkRepo;

public class RepoBuilderImpl implements RepoBuilder {

    /**
     * Each create method constructs a fresh instance, so callers that want shared state must keep
     * and reuse the returned object themselves.
     */
    @Override
    public ActivityRepo createActivityRepo() {
        return new ActivityRepoImpl();
    }

    @Override
    public ChatRepo createChatRepo() {
        return new ChatRepoImpl();
    }

    @Override
    public EntryRepo createEntryRepo() {
        return new EntryRepoImpl();
    }

    @Override
    public EventRepo createEventRepo() {
        return new EventRepoImpl();
    }

    @Override
    public FavoritesRepo createFavoritesRepo() {
        return new FavoritesRepoImpl();
    }

    @Override
    public IntegrationRepo createIntegrationRepo() {
        return new IntegrationRepoImpl();
    }

    @Override
    public LinkRepo createLinkRepo() {
        return new LinkRepoImpl();
    }

    @Override
    public MemberRepo createMemberRepo() {
        return new MemberRepoImpl();
    }

    @Override
    public MessageRepo createMessageRepo() {
        return new MessageRepoImpl();
    }

    @Override
    public OrganizationRepo createOrganizationRepo() {
        return new OrganizationRepoImpl();
    }

    @Override
    public PostRepo createPostRepo() {
        return new PostRepoImpl();
    }

    @Override
    public PowerUpRepo createPowerUpRepo() {
        // A new power-up repository gets its own local and network implementations; its cached
        // list lives in the local store, so freshness is judged by the stored write time rather
        // than by this object.
        return new PowerUpRepoImpl();
    }

    @Override
    public PreferenceRepo createPreferenceRepo() {
        return new PreferenceRepoImpl();
    }

    @Override
    public ProjectRepo createProjectRepo() {
        // Two project repositories from two calls hold distinct implementation objects of their
        // own.
        return new ProjectRepoImpl();
    }

    @Override
    public RoleRepo createRoleRepo() {
        return new RoleRepoImpl();
    }

    @Override
    public SearchRepo createSearchRepo() {
        return new SearchRepoImpl();
    }

    @Override
    public TagRepo createTagRepo() {
        return new TagRepoImpl();
    }

    @Override
    public TaskRepo createTaskRepo() {
        return new TaskRepoImpl();
    }

    @Override
    public UserRepo createUserRepo() {
        return new UserRepoImpl();
    }

    @Override
    public WorkRepo createWorkRepo() {
        return new WorkRepoImpl();
    }

    @Override
    public CustomFieldRepo createCustomFieldRepo() {
        return new CustomFieldRepoImpl();
    }

    @Override
    public DeploymentSettingRepo createDeploymentSettingRepo() {
        return new DeploymentSettingRepoImpl();
    }

    @Override
    public ProjectTemplateRepo createProjectTemplateRepo() {
        // Template reads through the returned object are local-first with no expiry, unlike
        // power-ups, which are refetched after a day.
        return new ProjectTemplateRepoImpl();
    }

    @Override
    public LabsRepo createLabsRepo() {
        return new LabsRepoImpl();
    }

    @Override
    public HistoryRepo createHistoryRepo() {
        // Any method added to the RepoBuilder interface must also be implemented here, since this
        // class implements that interface.
        return new HistoryRepoImpl();
    }
}
