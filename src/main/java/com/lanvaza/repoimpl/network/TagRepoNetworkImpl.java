/*
 * Adds, edits, lists and deletes project tags through TbApi, with each request subscribed on
 * RxJava's IO scheduler. The cache methods and deleteProjectTags are not supported here and throw
 * UnsupportedOperationException.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Tag;
import com.lanvaza.model.request.AddTagRequest;
import com.lanvaza.repo.TagRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class TagRepoNetworkImpl implements TagRepo {

    @Override
    public Observable<Tag> add(String projectId, String tagTitle, String color) {
        // The new tag's project, title and color travel together in one AddTagRequest body.
        return getApi()
                .addTag(new AddTagRequest(projectId, tagTitle, color))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Tag> update(String tagId, String title, String color) {
        // Update reuses AddTagRequest with a null project id, because the tag is addressed by
        // tagId in the call; only title and color carry values.
        return getApi()
                .updateTag(tagId, new AddTagRequest(null, title, color))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Tag>> getList(String projectId) {
        return getApi()
                .getTags(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Tag> delete(String id) {
        // The deletion result is typed as a Tag rather than Void.
        return getApi()
                .deleteTag(id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void cache(List<Tag> tags) {
        // Tag caching belongs to a local store, so both cache overloads and deleteProjectTags
        // throw on every call.
        throw new UnsupportedOperationException("Network Repository not support cache upon Tag");
    }

    @Override
    public void cache(Tag tag) {
        throw new UnsupportedOperationException("Network Repository not support cache upon Tag");
    }

    @Override
    public void deleteProjectTags(String projectId) {
        throw new UnsupportedOperationException("Network Repository not support delete project tags upon Tag");
    }

    /**
     * Fetches a TbApi from the default factory on each call; no instance is kept.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }
}
