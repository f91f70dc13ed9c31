/*
 * Wraps a work repository for files and collections, covering upload, fetch, edit, like, favorite
 * and visibility, mostly as direct RxJava pass-throughs. Its own logic builds display lists: the
 * first page of a folder combines collections and works fetched side by side, later pages hold
 * works only, and those lists go through sort, which puts collections before works and orders each
 * group by name. getWork can mark the work read as a side effect, and updateWork uploads a file
 * and then applies it to an existing work. The repository can be injected through the second
 * constructor, and the default constructor obtains one from the factory.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Collection;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Work;
import com.lanvaza.model.WorkShowInfo;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.FileUploadResponse;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.model.response.UpdateWorkResponse;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.repo.WorkRepo;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * work/collection 操作类
 */

public class WorkLogic {

    /**
     * 用于记录文件的来源。
     */
    public static final String WORK_ORIGIN = "WORK_ORIGIN";
    /**
     * Values recorded under the WORK_ORIGIN key to say where a file came from.
     */
    public static final String WORK_ORIGIN_CHAT_ATTACHMENT = "CHAT_ATTACHMENT";
    public static final String WORK_ORIGIN_COMMENT_ATTACHMENT = "COMMENT_ATTACHMENT";
    public static final String WORK_ORIGIN_FILE_LIBRARY = "FILE_LIBRARY";

    /**
     * Set once in a constructor; every operation goes through it.
     */
    private WorkRepo workRepo;

    public WorkLogic() {
        this(RepoFactory.createWorkRepo());
    }

    public WorkLogic(WorkRepo workRepo) {
        this.workRepo = workRepo;
    }

    /**
     * A null work is never an image; otherwise it is one if it has a thumbnail and the "image"
     * category, or else by a lower-case extension, so "photo.JPG" without a thumbnail is false
     * because endsWith is case-sensitive.
     */
    public static boolean checkIsImage(Work work) {
        if (work != null) {
            if (StringUtil.isNotBlank(work.getThumbnailUrl()) && "image".equals(work.getFileCategory())) {
                return true;
            } else {
                return StringUtil.isNotBlank(work.getFileName())
                        && (work.getFileName().endsWith(".jpg")
                        || work.getFileName().endsWith(".png")
                        || work.getFileName().endsWith(".jpeg")
                        || work.getFileName().endsWith(".bmp")
                        || work.getFileName().endsWith(".gif"));
            }
        }
        return false;
    }

    /**
     * Upload responses are converted into works before the add request.
     */
    public Observable<List<Work>> addWork(String projectId, String parentId, List<FileUploadResponse> fileList) {
        return workRepo.add(projectId, parentId, FileUploadResponse.convertWorks(fileList));
    }

    /**
     * When markRead is true, every emitted work triggers a separate mark-read request keyed by the
     * requested id.
     */
    public Observable<Work> getWork(final String workId, final boolean markRead) {
        return workRepo.get(workId)
                .doOnNext(new Action1<Work>() {
                    @Override
                    public void call(Work work) {
                        if (markRead) {
                            markRead(workId);
                        }
                    }
                });
    }

    /**
     * The request is subscribed here, apart from the caller's subscription, so its result never
     * reaches the caller.
     */
    private void markRead(String taskId) {
        workRepo.markRead(taskId).subscribe(new EmptyObserver());
    }

    public Observable<List<WorkShowInfo>> getWorkShowInfo(String parentId, int page) {
        Observable<List<WorkShowInfo>> result;
        // Pages start at 1; only the first page carries collections, so they show once at the top
        // and never repeat on later pages.
        if (page == 1) {
            result = organizeWorkShowInfo(workRepo.getCollections(parentId), workRepo.getWorks(parentId, page));
        } else {
            // Later pages sort works on the computation scheduler; because sort returns null for
            // an empty list, an empty page emits null.
            result = workRepo.getWorks(parentId, page)
                    .observeOn(Schedulers.computation())
                    .map(new Func1<List<Work>, List<WorkShowInfo>>() {
                        @Override
                        public List<WorkShowInfo> call(List<Work> works) {
                            return sort(works);
                        }
                    });
        }
        return result;
    }

    /**
     * zip pairs one list from each source, so nothing is emitted if either completes without
     * emitting, and an error from either fails the result.
     */
    private Observable<List<WorkShowInfo>> organizeWorkShowInfo(Observable<List<Collection>> collections,
                                                                Observable<List<Work>> works) {
        return Observable.zip(
                collections.observeOn(Schedulers.computation())
                        .map(new Func1<List<Collection>, List<WorkShowInfo>>() {
                            @Override
                            public List<WorkShowInfo> call(List<Collection> collections) {
                                return sort(collections);
                            }
                        }),
                works.observeOn(Schedulers.computation())
                        .map(new Func1<List<Work>, List<WorkShowInfo>>() {
                            @Override
                            public List<WorkShowInfo> call(List<Work> works) {
                                return sort(works);
                            }
                        }),
                new Func2<List<WorkShowInfo>, List<WorkShowInfo>, List<WorkShowInfo>>() {
                    @Override
                    public List<WorkShowInfo> call(List<WorkShowInfo> collections, List<WorkShowInfo> works) {
                        // Either side can be null because sort returns null for empty input; the
                        // merged list is sorted again, so collections [B] and works [a.txt] give
                        // [B, a.txt], and two empty sides give null.
                        ArrayList<WorkShowInfo> result = new ArrayList<>();
                        if (collections != null && collections.size() > 0) {
                            result.addAll(collections);
                        }
                        if (works != null && works.size() > 0) {
                            result.addAll(works);
                        }
                        return sort(result);
                    }
                }).subscribeOn(Schedulers.computation());
    }

    public Observable<Work> deleteWork(String workId) {
        return workRepo.deleteWork(workId);
    }

    public Observable<Work> archiveWork(String workId) {
        return workRepo.archive(workId);
    }

    public Observable<Work> unarchiveWork(String workId) {
        return workRepo.cancelArchive(workId);
    }

    public Observable<Work> renameWork(String workId, String name) {
        return workRepo.rename(workId, name);
    }

    public Observable<UpdateTagResponse> updateWorkTags(String _id, String[] tagIds) {
        return workRepo.updateTags(_id, tagIds);
    }

    /**
     * The uploaded file becomes a work carrying the old work's id and involved members, so the
     * update targets the existing work and keeps its member list.
     */
    public Observable<UpdateWorkResponse> updateWork(File file, final Work oldWork) {
        return workRepo.uploadFile(file)
                .flatMap(new Func1<FileUploadResponse, Observable<UpdateWorkResponse>>() {
                    @Override
                    public Observable<UpdateWorkResponse> call(FileUploadResponse fileUploadResponse) {
                        Work work = FileUploadResponse.convertWork(fileUploadResponse);
                        work.set_id(oldWork.get_id());
                        work.setInvolveMembers(oldWork.getInvolveMembers());
                        return workRepo.update(work);
                    }
                });
    }

    public Observable<LikeData> getWorkLikeData(String workId) {
        return workRepo.getLikeData(workId);
    }

    /**
     * True sets a like, false cancels it; both return the resulting like data.
     */
    public Observable<LikeData> updateLikeData(String workId, boolean isLike) {
        return isLike ? workRepo.setLike(workId) : workRepo.cancelLike(workId);
    }

    public Observable<Work> forkWork(String workId, String targetParentId) {
        return workRepo.fork(workId, targetParentId);
    }

    public Observable<Work> moveWork(String workId, String targetParentId) {
        return workRepo.move(workId, targetParentId);
    }

    public Observable<Work> setWorkInvolvedMembers(String workId, List<String> memberIds) {
        return workRepo.setInvolvedMembers(workId, memberIds);
    }

    /**
     * With visibleToAll, the member and visibility requests run concurrently; after both complete
     * the work is fetched again and last() emits only that refreshed work. Otherwise only the
     * members change before the refetch.
     */
    public Observable<Work> setWorkInvolvedMembers(String workId, boolean visibleToAll, String visibility, List<String> involvedMembers) {
        if (visibleToAll) {
            return Observable.merge(
                    workRepo.setInvolvedMembers(workId, involvedMembers),
                    workRepo.setVisibility(workId, visibility))
                    .concatWith(workRepo.get(workId))
                    .last();
        } else {
            return workRepo.setInvolvedMembers(workId, involvedMembers)
                    .concatWith(workRepo.get(workId))
                    .last();
        }
    }

    public Observable<FavoriteData> setWorkFavorite(String workId) {
        return workRepo.favorite(workId);
    }

    public Observable<FavoriteData> cancelWorkFavorite(String workId) {
        return workRepo.cancelFavorite(workId);
    }

    public Observable<FavoritesModel> getWorkFavoriteInfo(String workId) {
        return workRepo.verifyFavorite(workId);
    }

    public Observable<FileUploadResponse> uploadFile(File file) {
        return workRepo.uploadFile(file);
    }

    /**
     * The repository takes the project id before the parent id, the reverse of this method's
     * order.
     */
    public Observable<Collection> addCollection(String parentId, String projectId, String name) {
        return workRepo.addCollection(projectId, parentId, name);
    }

    /**
     * Again the repository takes the project id first.
     */
    public Observable<Collection> updateCollection(String collectionId, String projectId, String name) {
        return workRepo.updateCollection(projectId, collectionId, name);
    }

    public Observable<List<Collection>> getCollections(String parentId) {
        return workRepo.getCollections(parentId);
    }

    public Observable<Collection> getCollection(String _id) {
        return workRepo.getCollection(_id);
    }

    public Observable<Collection> deleteCollection(String _id) {
        return workRepo.deleteCollection(_id);
    }

    /**
     * Sorts the given list in place and returns that same list; null or empty input gives null.
     * Same-type items compare by name with case-sensitive compareTo, so "Zeta" precedes "alpha";
     * otherwise collections come first.
     */
    private List<WorkShowInfo> sort(List<? extends WorkShowInfo> works) {
        List<WorkShowInfo> res = null;
        if (works != null && works.size() != 0) {
            Collections.sort(works, new Comparator<WorkShowInfo>() {
                @Override
                public int compare(WorkShowInfo lhs, WorkShowInfo rhs) {
                    return lhs.getWorkType() == rhs.getWorkType() ? lhs.getName().compareTo(rhs.getName()) :
                            (lhs.getWorkType() == WorkShowInfo.WorkType.collection ? -1 : 1);
                }
            });
            res = (List<WorkShowInfo>) works;
        }
        return res;
    }

    /**
     * Involved and created works pass through processWorksResponse without sort, so they keep the
     * repository's order.
     */
    public Observable<List<WorkShowInfo>> getInvolvedWorks(int page, int count) {
        return workRepo.getInvolvedWorks(page, count).compose(this.<List<Work>, List<WorkShowInfo>>processWorksResponse());
    }

    public Observable<List<WorkShowInfo>> getCreatedWorks(int page, int count) {
        return workRepo.getCreatedWorks(page, count).compose(this.<List<Work>, List<WorkShowInfo>>processWorksResponse());
    }

    /**
     * Only re-types the list by an unchecked cast; it neither copies, filters nor sorts.
     */
    private <T extends List<? extends WorkShowInfo>, R extends List<WorkShowInfo>> Observable.Transformer<T, R> processWorksResponse() {
        return new Observable.Transformer<T, R>() {
            @Override
            public Observable<R> call(Observable<T> observable) {
                return observable.map(new Func1<T, R>() {
                    @Override
                    public R call(T works) {
                        return (R) works;
                    }
                });
            }
        };
    }
}
