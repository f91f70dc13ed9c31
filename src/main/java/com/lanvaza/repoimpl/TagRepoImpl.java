/*
 * Keeps tags in step between the server and the local database: each change goes to the network
 * source first and is then applied or cached locally, and a fetched project list replaces that
 * project's cached tags.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Tag;
import com.lanvaza.repo.TagRepo;
import com.lanvaza.repoimpl.db.TagRepoDbImpl;
import com.lanvaza.repoimpl.network.TagRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class TagRepoImpl implements TagRepo {

    private final TagRepo mNetworkImpl;
    private final TagRepo mDbImpl;


    public TagRepoImpl() {
        mNetworkImpl = new TagRepoNetworkImpl();
        mDbImpl = new TagRepoDbImpl();
    }

    @Override
    public Observable<Tag> add(String projectId, String name, String color) {
        return mNetworkImpl.add(projectId, name, color).doOnNext(this::cache);
    }

    @Override
    public Observable<Tag> update(final String tagId, String name, String color) {
        // concatWith subscribes to the local update only after the network update completes, so a
        // network error leaves the database unchanged; subscribers receive both sources' tags.
        return mNetworkImpl.update(tagId, name, color).concatWith(mDbImpl.update(tagId, name, color));
    }

    @Override
    public Observable<List<Tag>> getList(String projectId) {
        return mNetworkImpl.getList(projectId).doOnNext(tags -> {
            // Clearing the project's cached tags before caching the new list drops tags removed on
            // the server; this runs for each emitted list.
            deleteProjectTags(projectId);
            cache(tags);
        });
    }

    @Override
    public Observable<Tag> delete(String tagId) {
        return mNetworkImpl.delete(tagId).concatWith(mDbImpl.delete(tagId));
    }

    @Override
    public void cache(List<Tag> tags) {
        mDbImpl.cache(tags);
    }

    @Override
    public void cache(Tag tag) {
        mDbImpl.cache(tag);
    }

    @Override
    public void deleteProjectTags(String projectId) {
        mDbImpl.deleteProjectTags(projectId);
    }
}
