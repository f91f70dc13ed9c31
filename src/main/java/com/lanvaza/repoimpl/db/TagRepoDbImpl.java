/*
 * Keeps tags in the local TagDb. cache and deleteProjectTags write synchronously on the caller's
 * thread. update and delete wrap their database work in Observables that run on the io scheduler
 * and complete without emitting a Tag. add and getList return empty Observables. One TagDb,
 * created in the constructor, is shared by all methods.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.db.DbFactory;
import com.lanvaza.db.TagDb;
import com.lanvaza.model.Tag;
import com.lanvaza.repo.TagRepo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class TagRepoDbImpl implements TagRepo {
    private final TagDb mTagDb;

    public TagRepoDbImpl() {
        mTagDb = DbFactory.createTagDb();
    }

    @Override
    public Observable<Tag> add(String projectId, String name, String color) {
        return Observable.empty();
    }

    @Override
    public Observable<Tag> update(final String tagId, final String name, final String color) {
        return Observable.create(new Observable.OnSubscribe<Tag>() {
            @Override
            public void call(Subscriber<? super Tag> subscriber) {
                subscriber.onStart();

                // The tag is edited only if it is already cached. For an unknown id nothing is
                // written, yet the stream still completes normally, so completion does not prove a
                // change was made.
                Tag tag = mTagDb.getTagById(tagId);
                if (tag != null) {
                    tag.setName(name);
                    tag.setColor(color);
                    // Writes through cache(Tag), so the insertOrUpdate runs on the io thread here
                    // rather than on the caller's.
                    cache(tag);
                }

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Tag>> getList(String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<Tag> delete(final String id) {
        return Observable.create(new Observable.OnSubscribe<Tag>() {
            @Override
            public void call(Subscriber<? super Tag> subscriber) {
                // Unlike update, this does not call onStart. The row is removed and completion
                // follows, with no Tag emitted despite the declared type.
                mTagDb.deleteTagById(id);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void cache(List<Tag> tagList) {
        // The whole list goes to TagDb in one batch call on the caller's thread.
        mTagDb.batchInsertOrUpdate(tagList);
    }


    @Override
    public void cache(Tag tag) {
        mTagDb.insertOrUpdate(tag);
    }

    @Override
    public void deleteProjectTags(String projectId) {
        // Removes every tag stored under this project id in a single call.
        mTagDb.deleteTagsInProject(projectId);
    }
}
