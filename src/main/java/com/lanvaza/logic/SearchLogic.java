/*
 * Runs workspace-scoped searches through the repositories and keeps the search history string in
 * user preferences. Each search reads the last workspace id from preferences at the moment it is
 * called, turns the personal sentinel into an empty id, and derives the space type from that id:
 * empty means user, anything else means organization. searchProjects converts project hits into
 * SearchModel entries and stores them in a field. searchMore later puts that field ahead of tasks,
 * posts, works, events and entries, so searchMore includes projects only after a searchProjects
 * subscription has collected them.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Project;
import com.lanvaza.model.SearchModel;
import com.lanvaza.repo.ProjectRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.repo.SearchRepo;
import com.lanvaza.utils.SharedPrefProvider;
import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchLogic {

    public static final String SEARCH_HISTORY = "search_history";
    public static final String SPACE_TYPE_USER = "user";
    public static final String SPACE_TYPE_ORGANIZATION = "organization";

    private ProjectRepo projectRepo = RepoFactory.createProjectRepo();
    private SearchRepo searchRepo = RepoFactory.createSearchRepo();
    /**
     * Holds the project results of the latest searchProjects subscription; it starts empty and is
     * replaced, not cleared, on each collection.
     */
    private List<SearchModel> projectsSearchModeCache = new ArrayList<>();

    public Observable<List<SearchModel>> searchAll(String key, int page, int pageSize) {
        // Workspace id and space type are fixed here, when the Observable is built, not when it is
        // subscribed.
        String orgId = getLastOrganizationId();
        String spaceType = getLastSpaceType(orgId);
        return searchRepo.searchAll(spaceType, orgId, key, page, pageSize);
    }

    // Merges the cached project results with all other result types; on error only the cached projects are returned
    public Observable<List<SearchModel>> searchMore(String key, int page, int pageSize) {
        String orgId = getLastOrganizationId();
        String spaceType = getLastSpaceType(orgId);
        // zip pairs the k-th emission of each of the five sources, so one list from each source
        // yields one merged list, with projects first and then tasks, posts, works, events and
        // entries in that order.
        return Observable.zip(
                searchRepo.searchMoreTasks(spaceType, orgId, key, page, pageSize),
                searchRepo.searchMorePosts(spaceType, orgId, key, page, pageSize),
                searchRepo.searchMoreWorks(spaceType, orgId, key, page, pageSize),
                searchRepo.searchMoreEvents(spaceType, orgId, key, page, pageSize),
                searchRepo.searchMoreEntries(spaceType, orgId, key, page, pageSize),
                (tasks, posts, works, events, entries) -> {
                    List<SearchModel> searchModels = new ArrayList<>();
                    searchModels.addAll(projectsSearchModeCache);
                    searchModels.addAll(tasks);
                    searchModels.addAll(posts);
                    searchModels.addAll(works);
                    searchModels.addAll(events);
                    searchModels.addAll(entries);
                    return searchModels;
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> projectsSearchModeCache);
    }

    public Observable<List<SearchModel>> searchMoreTasks(String key, int page, int pageSize) {
        String orgId = getLastOrganizationId();
        String spaceType = getLastSpaceType(orgId);
        return searchRepo.searchMoreTasks(spaceType, orgId, key, page, pageSize);
    }

    public Observable<List<SearchModel>> searchMorePosts(String key, int page, int pageSize) {
        String orgId = getLastOrganizationId();
        String spaceType = getLastSpaceType(orgId);
        return searchRepo.searchMorePosts(spaceType, orgId, key, page, pageSize);
    }

    public Observable<List<SearchModel>> searchMoreWorks(String key, int page, int pageSize) {
        String orgId = getLastOrganizationId();
        String spaceType = getLastSpaceType(orgId);
        return searchRepo.searchMoreWorks(spaceType, orgId, key, page, pageSize);
    }

    public Observable<List<SearchModel>> searchMoreEvents(String key, int page, int pageSize) {
        String orgId = getLastOrganizationId();
        String spaceType = getLastSpaceType(orgId);
        return searchRepo.searchMoreEvents(spaceType, orgId, key, page, pageSize);
    }

    public Observable<List<SearchModel>> searchMoreEntries(String key, int page, int pageSize) {
        String orgId = getLastOrganizationId();
        String spaceType = getLastSpaceType(orgId);
        return searchRepo.searchMoreEntries(spaceType, orgId, key, page, pageSize);
    }

    public Observable<List<SearchModel>> searchProjects(String key) {
        String orgId = getLastOrganizationId();
        // Conversion and collection run on the computation scheduler, so the cache field is
        // written there while searchMore reads it on the io scheduler.
        return projectRepo.searchProjects(orgId, key)
                .observeOn(Schedulers.computation())
                .flatMap(new Func1<List<Project>, Observable<Project>>() {
                    @Override
                    public Observable<Project> call(List<Project> projects) {
                        return Observable.from(projects);
                    }
                })
                .map(new Func1<Project, SearchModel.Project>() {
                    @Override
                    public SearchModel.Project call(Project project) {
                        return SearchModel.Project.convert(project);
                    }
                })
                .collect(new Func0<List<SearchModel>>() {
                    @Override
                    public List<SearchModel> call() {
                        // The factory runs once per subscription: it installs a fresh list as the
                        // cache and hands that same list to collect, so the cache fills as each
                        // converted project arrives and equals the emitted result.
                        projectsSearchModeCache = new ArrayList<>();
                        return projectsSearchModeCache;
                    }
                }, new Action2<List<SearchModel>, SearchModel.Project>() {
                    @Override
                    public void call(List<SearchModel> searchModels, SearchModel.Project project) {
                        searchModels.add(project);
                    }
                });
    }

    public String getSearchHistory() {
        // The whole history is one string under SEARCH_HISTORY; an absent key reads as the empty
        // string.
        return SharedPrefProvider.getUserSharedPref().getString(SEARCH_HISTORY, "");
    }

    public void putSearchHistory(String newHistory) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        SharedPrefProvider.getUserSharedPref().edit().putString(SEARCH_HISTORY, newHistory).apply();
    }

    private String getLastOrganizationId() {
        String orgId = SharedPrefProvider.getUserSharedPref().getString("last_workspace_id", "");
        // Example: a stored value of PERSONAL_ORGANIZATION_ID becomes the empty string, which
        // getLastSpaceType maps to user; a missing key also yields the empty string and the same
        // space type.
        if ("PERSONAL_ORGANIZATION_ID".equals(orgId)) {
            orgId = "";
        }
        return orgId;
    }

    private String getLastSpaceType(String orgId) {
        // Example: an empty id gives user, while an id such as org1 gives organization.
        return StringUtil.isEmpty(orgId) ? SPACE_TYPE_USER : SPACE_TYPE_ORGANIZATION;
    }
}
