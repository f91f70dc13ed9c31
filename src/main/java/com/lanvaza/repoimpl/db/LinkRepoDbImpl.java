/*
 * Database-side object-link source with no local data: fetching links for a parent and deleting a
 * link both complete immediately without emitting.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.model.ObjectLink;
import com.lanvaza.repo.LinkRepo;

import java.util.List;

import rx.Observable;

public class LinkRepoDbImpl implements LinkRepo {
    @Override
    public Observable<List<ObjectLink>> getObjectLinks(String parentId, String type) {
        return Observable.empty();
    }

    @Override
    public Observable<Void> deleteObjectLink(String _objectlinkId) {
        return Observable.empty();
    }
}
