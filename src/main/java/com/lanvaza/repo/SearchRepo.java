/*
 * Declares keyword search within an organization and project, with every method emitting a List of
 * SearchModel. searchAll and the five searchMore methods share one signature, so the method name
 * alone selects what is requested.
 */
package com.lanvaza.repo;

import com.lanvaza.model.SearchModel;

import java.util.List;

import rx.Observable;

public interface SearchRepo {
    /**
     * skip and limit are plain ints with no range stated here. By the usual meaning of these
     * names, a second page of ten would pass skip 10 and limit 10.
     */
    Observable<List<SearchModel>> searchAll(String keyword, String orgId,
                                            String projectId, int skip, int limit);

    Observable<List<SearchModel>> searchMoreTasks(String keyword, String orgId,
                                                  String projectId, int skip, int limit);

    Observable<List<SearchModel>> searchMoreEntries(String keyword, String orgId,
                                                    String projectId, int skip, int limit);

    Observable<List<SearchModel>> searchMorePosts(String keyword, String orgId,
                                                  String projectId, int skip, int limit);

    Observable<List<SearchModel>> searchMoreWorks(String keyword, String orgId,
                                                  String projectId, int skip, int limit);

    Observable<List<SearchModel>> searchMoreEvents(String keyword, String orgId,
                                                   String projectId, int skip, int limit);
}
