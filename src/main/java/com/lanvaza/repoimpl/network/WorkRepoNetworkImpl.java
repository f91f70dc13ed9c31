/*
 * Exposes work, collection, like, favourite and file-upload endpoints as RxJava Observables, each
 * built from the TbApi or UploadApi that CoreApiFactory supplies on demand. Most methods turn
 * their arguments into a request object or path values, call one endpoint and subscribe on the io
 * scheduler. uploadFile is the exception: it builds multipart parts on the computation scheduler
 * and then hands them to the upload endpoint from the io scheduler. add and update take
 * already-built Work objects, so a file is normally uploaded first and its result is then attached
 * as a work. Every cache and wipe method throws, so local storage has to be handled elsewhere.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.api.UploadApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Collection;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Work;
import com.lanvaza.model.request.CollectionData;
import com.lanvaza.model.request.InvolveFollowerRequest;
import com.lanvaza.model.request.UpdateTagRequest;
import com.lanvaza.model.request.UpdateWorkRequest;
import com.lanvaza.model.request.VisibleRequest;
import com.lanvaza.model.request.WorkData;
import com.lanvaza.model.request.WorkRenameRequest;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.model.response.UpdateWorkResponse;
import com.lanvaza.repo.WorkRepo;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WorkRepoNetworkImpl implements WorkRepo {

    /**
     * collectionId becomes the parent of the new works and projectId their project. The works list
     * is passed through FileUploadResponse.convertFileResponse before it is put in the body, so
     * the body carries that converted form, not the Work objects themselves.
     */
    @Override
    public Observable<List<Work>> add(String projectId, String collectionId, List<Work> files) {
        WorkData workData = new WorkData();
        workData.set_parentId(collectionId);
        workData.set_projectId(projectId);
        workData.setWorks(FileUploadResponse.convertFileResponse(files));

        return getApi()
                .postWorks(workData)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Work> get(String workId) {
        return getApi()
                .getWorkById(workId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * This and every other cache or wipe method in this class always throws
     * UnsupportedOperationException, whatever its argument.
     */
    @Override
    public void cache(Work work) {
        throw new UnsupportedOperationException("work network repository not support cache Work");
    }

    @Override
    public void cache(List<Work> works) {
        throw new UnsupportedOperationException("work network repository not support cache Works");
    }

    @Override
    public void cacheCollection(Collection collection) {
        throw new UnsupportedOperationException("work network repository not support cache Collection");
    }

    @Override
    public void cacheCollections(List<Collection> collections) {
        throw new UnsupportedOperationException("work network repository not support cache Collections");
    }

    @Override
    public void cacheLikeData(String workId, LikeData likeData) {
        throw new UnsupportedOperationException("work network repository not support cache work likedata");
    }

    @Override
    public void wipeCollections(String projectId) {
        throw new UnsupportedOperationException("work network repository not support wipe collections");
    }

    @Override
    public void wipeWorks(String projectId) {
        throw new UnsupportedOperationException("work network repository not support wipe works");
    }

    /**
     * The page number goes to the endpoint unchanged; no range check is made here.
     */
    @Override
    public Observable<List<Work>> getWorks(String projectId, int page) {
        return getApi().getWorks(projectId, page)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Work> deleteWork(String workId) {
        return getApi().deleteWork(workId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> setLike(String workId) {
        return getApi().likeWork(workId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> cancelLike(String workId) {
        return getApi().unLikeWork(workId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Work> archive(String workId) {
        return getApi().archiveWork(workId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Work> cancelArchive(String workId) {
        return getApi().unArchiveWork(workId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only the new file name goes in the request body; the work is identified by the path id.
     */
    @Override
    public Observable<Work> rename(String workId, String fileName) {
        WorkRenameRequest request = new WorkRenameRequest();
        request.setFileName(fileName);
        return getApi().renameWork(workId, request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UpdateTagResponse> updateTags(String workId, String[] tagIds) {
        return getApi().updateWorkTags(workId, new UpdateTagRequest(tagIds))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> markRead(String workId) {
        return getApi().markReadWork(workId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * work must not be null: its get_id() supplies the path id, while the whole object is wrapped
     * in UpdateWorkRequest for the body.
     */
    @Override
    public Observable<UpdateWorkResponse> update(Work work) {
        UpdateWorkRequest updateWorkRequest = new UpdateWorkRequest(work);
        String workId = work.get_id();
        return getApi().updateWork(workId, updateWorkRequest)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Work> fork(String workId, String parentId) {
        return getApi().forkWork(workId, parentId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Work> move(String workId, String parentId) {
        return getApi().moveWork(workId, parentId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> getLikeData(String workId) {
        return getApi().getWorkLikeData(workId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Work> setInvolvedMembers(String workId, List<String> members) {
        return getApi().setWorkInvolver(workId, new InvolveFollowerRequest(members))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Work> setVisibility(String workId, String visibility) {
        return getApi().setWorkVisible(workId, new VisibleRequest(visibility))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> favorite(String workId) {
        return getApi().favoriteWork(workId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String workId) {
        return getApi().cancelFavoriteWork(workId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesModel> verifyFavorite(String workId) {
        return getApi().verifyFavoriteWork(workId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * No subscribeOn is applied, so Observable.just emits on the subscribing thread. The observeOn
     * calls then move part building onto the computation scheduler and the upload onto the io
     * scheduler.
     */
    @Override
    public Observable<FileUploadResponse> uploadFile(final File file) {

        return Observable.just(file)
                .observeOn(Schedulers.computation())
                .map(new Func1<File, Map<String, RequestBody>>() {
                    @Override
                    public Map<String, RequestBody> call(File file) {
                        Map<String, RequestBody> fileMap = new HashMap<>();
                        fileMap.put(String.format("file\"; filename=\"%s", file.getName()),
                                RequestBody.create(MediaType.parse("image/*"), file));
                        fileMap.put("type", RequestBody.create(MediaType.parse("text/plain"), "image/*"));
                        // Size is sent as decimal text in bytes from File.length(), e.g. "2048"
                        // for a 2 KiB file. File.length() gives 0 if the file is missing, so such
                        // a file is not rejected here.
                        fileMap.put("size", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(file.length())));
                        return fileMap;
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Func1<Map<String, RequestBody>, Observable<FileUploadResponse>>() {
                    @Override
                    public Observable<FileUploadResponse> call(Map<String, RequestBody> next) {
                        return getUploadApi().uploadFile(next);
                    }
                });
    }

    /**
     * collectionId is set as the parent, so the new collection is created inside that collection
     * within projectId.
     */
    @Override
    public Observable<Collection> addCollection(String projectId, String collectionId, String title) {
        CollectionData collectionData = new CollectionData();
        collectionData.set_parentId(collectionId);
        collectionData.set_projectId(projectId);
        collectionData.setTitle(title);
        return getApi().addCollection(collectionData)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike addCollection, collectionId here names the collection to change and goes into the
     * path; the body carries only the project and the new title, with no parent.
     */
    @Override
    public Observable<Collection> updateCollection(String projectId, String collectionId, String title) {
        CollectionData collectionData = new CollectionData();
        collectionData.set_projectId(projectId);
        collectionData.setTitle(title);
        return getApi().updateCollection(collectionId, collectionData)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Collection>> getCollections(String projectId) {
        return getApi().getCollections(projectId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Collection> getCollection(String collectionId) {
        return getApi().getCollectionById(collectionId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Collection> deleteCollection(String collectionId) {
        return getApi().deleteCollection(collectionId)
                .subscribeOn(Schedulers.io());
    }

    /**
     * page and limit are forwarded as given; this method and getCreatedWorks differ only in the
     * endpoint they call.
     */
    @Override
    public Observable<List<Work>> getInvolvedWorks(int page, int limit) {
        return getApi().getInvolvedWorks(page, limit)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Work>> getCreatedWorks(int page, int limit) {
        return getApi().getCreatedWorks(page, limit)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Built from the factory each time it is called, so no API instance is kept between requests.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    /**
     * Uploads go through a separate UploadApi from the factory, not through TbApi.
     */
    private UploadApi getUploadApi() {
        return CoreApiFactory.getDefault().buildUploadApi();
    }
}
