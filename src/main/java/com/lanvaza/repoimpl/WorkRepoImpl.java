/*
 * Combines network and database WorkRepo implementations for works and collections. Read methods
 * fetch from the network and cache what arrives through doOnNext. Edit methods such as archive,
 * rename or favorite run the network call, then the matching database call, via concatWith. The
 * remaining methods delegate to the network alone, and the cache and wipe methods to the database
 * alone. Because concatWith subscribes to the database step only after the network call completes
 * without error, a failed request leaves the local copy unchanged. Subscribers then receive the
 * network item followed by whatever the database step emits.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Collection;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Work;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.model.response.UpdateWorkResponse;
import com.lanvaza.repo.WorkRepo;
import com.lanvaza.repoimpl.db.WorkRepoDbImpl;
import com.lanvaza.repoimpl.network.WorkRepoNetworkImpl;

import java.io.File;
import java.util.List;

import rx.Observable;

public class WorkRepoImpl implements WorkRepo {

    /**
     * Both delegates are final and per instance; the combined methods below decide which one each
     * call reaches and in what order.
     */
    private final WorkRepo mWorkRepoNetworkImpl = new WorkRepoNetworkImpl();

    private final WorkRepo mWorkRepoDbImpl = new WorkRepoDbImpl();

    @Override
    public void cache(Work work) {
        mWorkRepoDbImpl.cache(work);
    }

    @Override
    public void cache(List<Work> works) {
        mWorkRepoDbImpl.cache(works);
    }

    @Override
    public void cacheCollection(Collection collection) {
        mWorkRepoDbImpl.cacheCollection(collection);
    }

    @Override
    public void cacheCollections(List<Collection> collections) {
        mWorkRepoDbImpl.cacheCollections(collections);
    }

    @Override
    public void cacheLikeData(String workId, LikeData likeData) {
        mWorkRepoDbImpl.cacheLikeData(workId, likeData);
    }

    @Override
    public void wipeCollections(String workId) {
        mWorkRepoDbImpl.wipeCollections(workId);
    }

    @Override
    public void wipeWorks(String workId) {
        mWorkRepoDbImpl.wipeWorks(workId);
    }

    @Override
    public Observable<List<Work>> add(String projectId, String collectionId, List<Work> workList) {
        return mWorkRepoNetworkImpl.add(projectId, collectionId, workList);
    }

    @Override
    public Observable<Work> get(String collectionId) {
        // Each fetched work is cached before it reaches the subscriber.
        return mWorkRepoNetworkImpl.get(collectionId)
            .doOnNext((work) -> cache(work));
    }

    @Override
    public Observable<List<Work>> getWorks(String collectionId, int page) {
        return mWorkRepoNetworkImpl.getWorks(collectionId, page)
            .doOnNext((list) -> {
                // Page 1 starts a fresh listing, so cached works for collectionId are wiped before
                // caching, while later pages append. For example, loading page 1 then page 2 wipes
                // once and caches both lists; reloading page 1 wipes again and drops the cached
                // page 2.
                if (page == 1) wipeWorks(collectionId);
                cache(list);
            });
    }

    @Override
    public Observable<Work> deleteWork(String workId) {
        Observable<Work> network = mWorkRepoNetworkImpl.deleteWork(workId);
        Observable<Work> db = mWorkRepoDbImpl.deleteWork(workId);
        // The local delete runs only after the server delete completes; a network error skips it.
        // A subscriber may see two items: the network result, then the database result.
        return network.concatWith(db);
    }

    @Override
    public Observable<LikeData> setLike(String workId) {
        // The like state the server returns is stored under workId. setLike, cancelLike and
        // getLikeData all cache it the same way.
        return mWorkRepoNetworkImpl.setLike(workId)
            .doOnNext((likeData -> {
                cacheLikeData(workId, likeData);
            }));
    }

    @Override
    public Observable<LikeData> cancelLike(String workId) {
        return mWorkRepoNetworkImpl.cancelLike(workId)
            .doOnNext((likeData -> {
                cacheLikeData(workId, likeData);
            }));
    }

    @Override
    public Observable<Work> archive(String workId) {
        Observable<Work> network = mWorkRepoNetworkImpl.archive(workId);
        Observable<Work> db = mWorkRepoDbImpl.archive(workId);
        return network.concatWith(db);
    }

    @Override
    public Observable<Work> cancelArchive(String workId) {
        Observable<Work> network = mWorkRepoNetworkImpl.cancelArchive(workId);
        Observable<Work> db = mWorkRepoDbImpl.cancelArchive(workId);
        return network.concatWith(db);
    }

    @Override
    public Observable<Work> rename(String workId, String name) {
        Observable<Work> network = mWorkRepoNetworkImpl.rename(workId, name);
        Observable<Work> db = mWorkRepoDbImpl.rename(workId, name);
        return network.concatWith(db);
    }

    @Override
    public Observable<Void> markRead(String workId) {
        return mWorkRepoNetworkImpl.markRead(workId);
    }

    @Override
    public Observable<UpdateTagResponse> updateTags(String workId, String[] tagIds) {
        Observable<UpdateTagResponse> network = mWorkRepoNetworkImpl.updateTags(workId, tagIds);
        Observable<UpdateTagResponse> db = mWorkRepoDbImpl.updateTags(workId, tagIds);
        // Cached tags change only once the server has accepted the update, in the same
        // network-then-database order as the other edits.
        return network.concatWith(db);
    }

    @Override
    public Observable<UpdateWorkResponse> update(Work work) {
        // Update, fork and move run no database step here, so any cached copy keeps its old state
        // until a later get or getWorks stores the server's version.
        return mWorkRepoNetworkImpl.update(work);
    }

    @Override
    public Observable<Work> fork(String workId, String collectionId) {
        return mWorkRepoNetworkImpl.fork(workId, collectionId);
    }

    @Override
    public Observable<Work> move(String workId, String collectionId) {
        return mWorkRepoNetworkImpl.move(workId, collectionId);
    }

    @Override
    public Observable<LikeData> getLikeData(String workId) {
        return mWorkRepoNetworkImpl.getLikeData(workId)
            .doOnNext((likeData -> {
                cacheLikeData(workId, likeData);
            }));
    }

    @Override
    public Observable<Work> setInvolvedMembers(String workId, List<String> involvedMembers) {
        Observable<Work> network = mWorkRepoNetworkImpl.setInvolvedMembers(workId,
            involvedMembers);
        Observable<Work> db = mWorkRepoDbImpl.setInvolvedMembers(workId, involvedMembers);
        return network.concatWith(db);
    }

    @Override
    public Observable<Work> setVisibility(String workId, String status) {
        Observable<Work> network = mWorkRepoNetworkImpl.setVisibility(workId, status);
        Observable<Work> db = mWorkRepoDbImpl.setVisibility(workId, status);
        return network.concatWith(db);
    }

    @Override
    public Observable<FavoriteData> favorite(String workId) {
        Observable<FavoriteData> network = mWorkRepoNetworkImpl.favorite(workId);
        Observable<FavoriteData> db = mWorkRepoDbImpl.favorite(workId);
        return network.concatWith(db);
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String workId) {
        Observable<FavoriteData> network = mWorkRepoNetworkImpl.cancelFavorite(workId);
        Observable<FavoriteData> db = mWorkRepoDbImpl.cancelFavorite(workId);
        return network.concatWith(db);
    }

    @Override
    public Observable<FavoritesModel> verifyFavorite(String workId) {
        return mWorkRepoNetworkImpl.verifyFavorite(workId);
    }

    @Override
    public Observable<FileUploadResponse> uploadFile(File file) {
        return mWorkRepoNetworkImpl.uploadFile(file);
    }

    @Override
    public Observable<Collection> addCollection(String _projectId, String parentId, String title) {
        // New or renamed collections reach the cache only when a later getCollections or
        // getCollection returns them.
        return mWorkRepoNetworkImpl.addCollection(_projectId, parentId, title);
    }

    @Override
    public Observable<Collection> updateCollection(String _projectId, String collectionId,
                                                   String title) {
        return mWorkRepoNetworkImpl.updateCollection(_projectId, collectionId, title);
    }

    @Override
    public Observable<List<Collection>> getCollections(String collectionId) {
        return mWorkRepoNetworkImpl.getCollections(collectionId)
            .doOnNext(list -> {
                // Cached collections for collectionId are wiped on every call before the new list
                // is stored, unlike getWorks which wipes only on page 1, so the cache reflects
                // just the latest response.
                wipeCollections(collectionId);
                cacheCollections(list);
            });
    }

    @Override
    public Observable<Collection> getCollection(String collectionId) {
        return mWorkRepoNetworkImpl.getCollection(collectionId)
            .doOnNext(collection -> {
                cacheCollection(collection);
            });
    }

    @Override
    public Observable<Collection> deleteCollection(String collectionId) {
        Observable<Collection> network = mWorkRepoNetworkImpl.deleteCollection(collectionId);
        Observable<Collection> db = mWorkRepoDbImpl.deleteCollection(collectionId);
        // Server delete first, then the local delete; if the request fails, the cached collection
        // is kept.
        return network.concatWith(db);
    }

    @Override
    public Observable<List<Work>> getInvolvedWorks(int page, int pageSize) {
        // Involved and created work lists are paged by page and pageSize and are not cached.
        return mWorkRepoNetworkImpl.getInvolvedWorks(page, pageSize);
    }

    @Override
    public Observable<List<Work>> getCreatedWorks(int page, int pageSize) {
        return mWorkRepoNetworkImpl.getCreatedWorks(page, pageSize);
    }
}
