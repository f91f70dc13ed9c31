package com.lanvaza.repoimpl.db;

import com.lanvaza.db.CollectionDb;
import com.lanvaza.db.DbFactory;
import com.lanvaza.db.WorkDb;
import com.lanvaza.model.Collection;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Work;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.model.response.UpdateWorkResponse;
import com.lanvaza.repo.WorkRepo;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class WorkRepoDbImpl implements WorkRepo {
    private final WorkDb mWorkDb;

    private final CollectionDb mCollectionDb;

    /**
     * Each instance gets its own work and collection database handles from DbFactory.
     */
    public WorkRepoDbImpl() {
        mWorkDb = DbFactory.createWorkDb();
        mCollectionDb = DbFactory.createCollectionDb();
    }

    /**
     * Cache work in database
     *
     * @param work work cached
     */
    @Override
    public void cache(Work work) {
        mWorkDb.insertOrUpdate(work);
    }

    /**
     * Cache works in database
     *
     * @param works works cached
     */
    @Override
    public void cache(List<Work> works) {
        // Null and empty lists are skipped, so the batch write is only ever called with at least
        // one work.
        if (works != null && works.size() > 0) {
            mWorkDb.batchInsertOrUpdate(works);
        }
    }

    /**
     * Cache a collection in database
     *
     * @param collection collection to be cached
     */
    @Override
    public void cacheCollection(Collection collection) {
        mCollectionDb.insertOrUpdate(collection);
    }

    /**
     * Cache collections in database
     *
     * @param collections collection list
     */
    @Override
    public void cacheCollections(List<Collection> collections) {
        // Same guard as for works: the batch write never receives a null or empty collection list.
        if (collections != null && collections.size() > 0) {
            mCollectionDb.batchInsertOrUpdate(collections);
        }
    }

    @Override
    public void cacheLikeData(String workId, LikeData likeData) {
        // Updates only a work that is already cached; no row is created for an unknown id, and
        // likeData is read only when the work exists.
        Work work = mWorkDb.getWorkById(workId);
        if (work != null) {
            work.setLike(likeData.isLike());
            work.setLikesCount(likeData.getLikesCount());
            work.setLikesGroup(likeData.getLikesGroup());
            mWorkDb.insertOrUpdate(work);
        }
    }

    @Override
    public void wipeCollections(String parentId) {
        // Removes the collections stored under parentId through the collection database, not the
        // works under it.
        mCollectionDb.deleteChildCollections(parentId);
    }

    /**
     * Delete all the work of parent node
     *
     * @param parentId work's parentid
     */
    @Override
    public void wipeWorks(String parentId) {
        mWorkDb.deleteWorksByParentId(parentId);
    }

    /**
     * Add a list of works; not supported by the database repository
     */
    @Override
    public Observable<List<Work>> add(String projectId, String parentId, List<Work> list) {
        // Unsupported operations throw at call time, before any Observable exists, so callers
        // never get an onError to handle; they must not call these on this repository.
        throw new UnsupportedOperationException("work network repository not support add work");
    }

    /**
     * Get work content
     *
     * @param workId Id of the work to load from the database
     */
    @Override
    public Observable<Work> get(final String workId) {
        // The lambda runs only when subscribed, and subscribeOn(Schedulers.io()) moves the
        // database read off the subscribing thread; nothing happens if the result is never
        // subscribed.
        return Observable.create((Observable.OnSubscribe<Work>) subscriber -> {
            subscriber.onStart();
            // Emits whatever the lookup returns with no null check, so a work missing from the
            // database reaches onNext as null rather than as an error or an empty stream.
            Work post = mWorkDb.getWorkById(workId);
            subscriber.onNext(post);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Completes at once without items, so callers get no cached page from this repository.
     */
    @Override
    public Observable<List<Work>> getWorks(String parentId, int page) {
        return Observable.empty();
    }

    /**
     * Delete a work
     *
     * @param workId Work id to be deleted
     * @return Observable that completes once the work is removed
     */
    @Override
    public Observable<Work> deleteWork(final String workId) {
        // Completes without emitting a Work, so subscribers see onCompleted with no onNext and
        // must not wait for the removed item.
        return Observable.create((Observable.OnSubscribe<Work>) subscriber -> {
            subscriber.onStart();
            mWorkDb.deleteWorkById(workId);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Click like; not supported by the database repository
     *
     * @param workId Work id to be liked
     */
    @Override
    public Observable<LikeData> setLike(String workId) {
        throw new UnsupportedOperationException("work db repository not support set like");
    }


    /**
     * Click unlike; not supported by the database repository
     *
     * @param workId Work id to be uniked
     */
    @Override
    public Observable<LikeData> cancelLike(String workId) {
        throw new UnsupportedOperationException("work db Repository not support set unlike");
    }

    /**
     * Archive work by removing it from the database
     *
     * @param workId Work id to be archieved
     * @return Observable that completes once the work is removed
     */
    @Override
    public Observable<Work> archive(String workId) {
        // Archiving locally removes the row, exactly as deleteWork does; cancelArchive below can
        // then only update a row that was cached again afterwards.
        return Observable.create((Observable.OnSubscribe<Work>) subscriber -> {
            subscriber.onStart();
            mWorkDb.deleteWorkById(workId);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Cancel archived work
     *
     * @param workId Work id to be canceled
     * @return Observable that completes once the cached work is updated
     */
    @Override
    public Observable<Work> cancelArchive(String workId) {
        // If the work is not cached this still completes normally with no emission; a missing row
        // is not reported as a failure.
        return Observable.create((Observable.OnSubscribe<Work>) subscriber -> {
            subscriber.onStart();
            Work work = mWorkDb.getWorkById(workId);
            if (work != null) {
                work.setIsArchived(false);
                cache(work);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Rename work
     *
     * @param workId  Work id to be renamed
     * @param newName Work new name
     * @return Observable that completes once the cached work is updated
     */
    @Override
    public Observable<Work> rename(String workId, String newName) {
        // An unknown workId leaves the database unchanged and still completes.
        return Observable.create((Observable.OnSubscribe<Work>) subscriber -> {
            subscriber.onStart();
            Work work = mWorkDb.getWorkById(workId);
            if (work != null) {
                work.setFileName(newName);
                mWorkDb.insertOrUpdate(work);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Update tags of a work
     *
     * @param workId Id of the work whose tags are updated
     * @param tagIds New tag ids
     * @return Observable that completes once the cached work is updated
     */
    @Override
    public Observable<UpdateTagResponse> updateTags(String workId, String[] tagIds) {
        // Emits no UpdateTagResponse; only the cached work's tag ids change, and only when the
        // work is cached.
        return Observable.create((Observable.OnSubscribe<UpdateTagResponse>) subscriber -> {
            subscriber.onStart();
            Work work = mWorkDb.getWorkById(workId);
            if (work != null) {
                work.setTagIds(tagIds);
                this.cache(work);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> markRead(String workId) {
        throw new UnsupportedOperationException("work network repository not support mark Read");
    }

    /**
     * Update work; nothing is emitted by the database repository
     */
    @Override
    public Observable<UpdateWorkResponse> update(final Work work) {
        // Returns an empty stream without touching the database; the passed work is not written.
        return Observable.empty();
    }

    /**
     * Fork a work; not supported by the database repository
     *
     * @param workId Work id to be forked
     */

    @Override
    public Observable<Work> fork(String workId, String parentId) {
        throw new UnsupportedOperationException("work network repository not support fork work");
    }

    /**
     * Move work; not supported by the database repository
     *
     * @param workId   Work id to be moved
     * @param parentId Target parent id
     */

    @Override
    public Observable<Work> move(String workId, String parentId) {
        throw new UnsupportedOperationException("work network repository not support remove work");
    }

    /**
     * See the work likes data; nothing is emitted by the database repository
     *
     * @param workId Work id to be checked
     */
    @Override
    public Observable<LikeData> getLikeData(String workId) {
        return Observable.empty();
    }

    /**
     * Update involved members
     *
     * @param workId    Work id to be update
     * @param memberIds Members need to be update
     * @return Observable that completes once the cached work is updated
     */
    @Override
    public Observable<Work> setInvolvedMembers(String workId, List<String> memberIds) {
        return Observable.create((Observable.OnSubscribe<Work>) subscriber -> {
            subscriber.onStart();
            Work work = mWorkDb.getWorkById(workId);
            if (work != null) {
                // memberIds is read only when the work exists; then it is turned into an array
                // sized to the list, e.g. three ids give a String[3].
                work.setInvolveMembers(memberIds.toArray(new String[memberIds.size()]));
                cache(work);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Update work's visible
     *
     * @param workId  Work id to be update
     * @param visible New visibility
     * @return Observable that completes once the cached work is updated
     */
    @Override
    public Observable<Work> setVisibility(String workId, String visible) {
        return Observable.create((Observable.OnSubscribe<Work>) subscriber -> {
            subscriber.onStart();
            Work work = mWorkDb.getWorkById(workId);
            if (work != null) {
                work.setVisible(visible);
                cache(work);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Marks the cached work as favorite but emits no FavoriteData; subscribers get only
     * onCompleted.
     */
    @Override
    public Observable<FavoriteData> favorite(String workId) {
        return Observable.create((Observable.OnSubscribe<FavoriteData>) subscriber -> {
            subscriber.onStart();
            Work work = mWorkDb.getWorkById(workId);
            if (work != null) {
                work.setIsFavorite(true);
                cache(work);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String workId) {
        return Observable.create((Observable.OnSubscribe<FavoriteData>) subscriber -> {
            subscriber.onStart();
            Work work = mWorkDb.getWorkById(workId);
            if (work != null) {
                work.setIsFavorite(false);
                mWorkDb.insertOrUpdate(work);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesModel> verifyFavorite(String workId) {
        throw new UnsupportedOperationException("work db repository not support verify favorite work");
    }

    @Override
    public Observable<FileUploadResponse> uploadFile(File file) {
        throw new UnsupportedOperationException("work db repository not support uploadFile");
    }

    @Override
    public Observable<Collection> addCollection(String projectId, String parentId, String title) {
        return Observable.empty();
    }

    @Override
    public Observable<Collection> updateCollection(String projectId, String collectionId, String title) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Collection>> getCollections(String parentId) {
        return Observable.empty();
    }

    @Override
    public Observable<Collection> getCollection(String collectionId) {
        return Observable.empty();
    }

    /**
     * Removes the collection row and completes without emitting the deleted Collection.
     */
    @Override
    public Observable<Collection> deleteCollection(String collectionId) {
        return Observable.create((Observable.OnSubscribe<Collection>) subscriber -> {
            subscriber.onStart();
            mCollectionDb.deleteCollection(collectionId);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Get involved works; not supported by the database repository
     *
     * @param page  page number
     * @param count page size
     */
    @Override
    public Observable<List<Work>> getInvolvedWorks(int page, int count) {
        throw new UnsupportedOperationException("work db repository not support getInvolvedWorks");
    }

    @Override
    public Observable<List<Work>> getCreatedWorks(int page, int count) {
        throw new UnsupportedOperationException("work db repository not support getCreatedWorks");
    }
}
