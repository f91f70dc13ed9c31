/*
 * Runs searches by forwarding every call, with its arguments unchanged, to the network source and
 * returning that source's Observable; no result passes through the database source here.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.SearchModel;
import com.lanvaza.repo.SearchRepo;
import com.lanvaza.repoimpl.db.SearchRepoDbImpl;
import com.lanvaza.repoimpl.network.SearchRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class SearchRepoImpl implements SearchRepo {

    private SearchRepo mNetworkImpl;
    private SearchRepo mDbImpl;

    /**
     * Default wiring with the concrete network and database sources.
     */
    public SearchRepoImpl() {
        this(new SearchRepoNetworkImpl(), new SearchRepoDbImpl());
    }

    /**
     * Protected so a subclass can supply its own sources, such as test doubles, instead of the
     * defaults.
     */
    protected SearchRepoImpl(SearchRepo network, SearchRepo db) {
        mNetworkImpl = network;
        mDbImpl = db;
    }

    @Override
    public Observable<List<SearchModel>> searchAll(String spaceType, String organizationId, String content, int count, int page) {
        return mNetworkImpl.searchAll(spaceType, organizationId, content, count, page);
    }

    @Override
    public Observable<List<SearchModel>> searchMoreTasks(String spaceType, String organizationId, String content, int count, int page) {
        // Each searchMore method takes the same five arguments as searchAll and differs only in
        // which network call it delegates to.
        return mNetworkImpl.searchMoreTasks(spaceType, organizationId, content, count, page);
    }

    @Override
    public Observable<List<SearchModel>> searchMorePosts(String spaceType, String organizationId, String content, int count, int page) {
        return mNetworkImpl.searchMorePosts(spaceType, organizationId, content, count, page);
    }

    @Override
    public Observable<List<SearchModel>> searchMoreWorks(String spaceType, String organizationId, String content, int count, int page) {
        return mNetworkImpl.searchMoreWorks(spaceType, organizationId, content, count, page);
    }

    @Override
    public Observable<List<SearchModel>> searchMoreEvents(String spaceType, String organizationId, String content, int count, int page) {
        return mNetworkImpl.searchMoreEvents(spaceType, organizationId, content, count, page);
    }

    @Override
    public Observable<List<SearchModel>> searchMoreEntries(String spaceType, String organizationId, String content, int count, int page) {
        return mNetworkImpl.searchMoreEntries(spaceType, organizationId, content, count, page);
    }
}
