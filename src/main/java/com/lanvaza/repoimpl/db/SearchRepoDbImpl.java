/*
 * Search is not served from the local database. Each of the six query methods ignores its
 * arguments and returns an empty Observable that completes without emitting. A subscriber
 * therefore sees only onCompleted: no results and no error.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.SearchModel;
import com.lanvaza.repo.SearchRepo;

import java.util.List;

import rx.Observable;

public class SearchRepoDbImpl implements SearchRepo {

    /**
     * The spaceType, organizationId, content, count and page arguments have no effect here, so
     * every page request yields the same empty result.
     */
    @Override
    public Observable<List<SearchModel>> searchAll(String spaceType, String organizationId, String content, int count, int page) {
        return Observable.empty();
    }

    /**
     * The searchMore variants behave exactly like searchAll in this class.
     */
    @Override
    public Observable<List<SearchModel>> searchMoreTasks(String spaceType, String organizationId, String content, int count, int page) {
        return Observable.empty();
    }

    @Override
    public Observable<List<SearchModel>> searchMorePosts(String spaceType, String organizationId, String content, int count, int page) {
        return Observable.empty();
    }

    @Override
    public Observable<List<SearchModel>> searchMoreWorks(String spaceType, String organizationId, String content, int count, int page) {
        return Observable.empty();
    }

    @Override
    public Observable<List<SearchModel>> searchMoreEvents(String spaceType, String organizationId, String content, int count, int page) {
        return Observable.empty();
    }

    @Override
    public Observable<List<SearchModel>> searchMoreEntries(String spaceType, String organizationId, String content, int count, int page) {
        return Observable.empty();
    }
}
