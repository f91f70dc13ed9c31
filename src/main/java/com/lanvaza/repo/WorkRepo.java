/*
 * Declares operations on works and the collections that hold them, within a project. These cover
 * listing, forking, updating and uploading, favorites and likes, archiving, moving and renaming,
 * plus collection management. Read and write calls emit through RxJava Observables. The cache and
 * wipe methods return void and are keyed by work, collection or project.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Collection;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Work;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.model.response.UpdateWorkResponse;

import java.io.File;
import java.util.List;

import rx.Observable;

public interface WorkRepo {
    /**
     * type is a raw int, and no constants for it are declared in this interface.
     */
    Observable<List<Work>> getWorks(String projectId, int type);

    /**
     * The created and involved lists page with skip and limit and take no project id.
     */
    Observable<List<Work>> getCreatedWorks(int skip, int limit);

    Observable<List<Work>> getInvolvedWorks(int skip, int limit);

    Observable<Work> fork(String workId, String projectId);

    Observable<Work> get(String workId);

    /**
     * Takes a whole Work and emits an UpdateWorkResponse rather than the Work itself.
     */
    Observable<UpdateWorkResponse> update(Work work);

    Observable<FileUploadResponse> uploadFile(File file);

    Observable<Void> markRead(String id);

    Observable<FavoriteData> favorite(String id);

    Observable<FavoriteData> cancelFavorite(String id);

    Observable<Work> deleteWork(String id);

    Observable<FavoritesModel> verifyFavorite(String id);

    Observable<Work> move(String id, String collectionId);

    Observable<Work> rename(String id, String fileName);

    Observable<Work> setVisibility(String id, String visible);

    Observable<LikeData> getLikeData(String workId);

    Observable<LikeData> setLike(String workId);

    Observable<LikeData> cancelLike(String workId);

    Observable<List<Collection>> getCollections(String projectId);

    Observable<Work> archive(String workId);

    Observable<Work> cancelArchive(String workId);

    /**
     * Adds a batch into one collection and emits a List of Work, unlike the single-item calls.
     */
    Observable<List<Work>> add(String projectId, String collectionId, List<Work> works);

    Observable<Collection> addCollection(String projectId, String title, String parentId);

    Observable<Work> setInvolvedMembers(String id, List<String> memberIds);

    Observable<Collection> deleteCollection(String collectionId);

    Observable<Collection> updateCollection(String projectId, String id, String name);

    /**
     * The cache and wipe methods return void, so nothing is emitted. Wipes are keyed by project
     * id.
     */
    void cacheCollections(List<Collection> collections);

    void cacheCollection(Collection collection);

    Observable<Collection> getCollection(String collectionId);

    /**
     * A bare null does not compile here, because both cache overloads would match.
     */
    void cache(List<Work> works);

    void cache(Work work);

    void cacheLikeData(String workId, LikeData likeData);

    void wipeCollections(String projectId);

    void wipeWorks(String projectId);

    /**
     * Tags are sent as a plain String array of ids, whereas TaskRepo.updateTaskTags takes a
     * request object.
     */
    Observable<UpdateTagResponse> updateTags(String workId, String[] tagIds);
}
