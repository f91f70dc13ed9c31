/*
 * Serves PostRepo operations from the local post database obtained from DbFactory. Most mutating
 * operations share one pattern: inside an Observable run on the io scheduler they load the post by
 * id, change one field and write it back through cache(Post), emitting nothing and then
 * completing. Reads emit stored values, while the cache methods write synchronously on the
 * caller's thread. Operations with no local meaning return an empty Observable or throw.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.db.DbFactory;
import com.lanvaza.db.PostDb;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Post;
import com.lanvaza.model.response.ArchiveData;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.PostRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostRepoDbImpl implements PostRepo {

    /**
     * Created once in the constructor and shared by every operation, so all reads and writes of
     * this repository go through the same database handle.
     */
    private final PostDb mPostDb;

    public PostRepoDbImpl() {
        mPostDb = DbFactory.createPostDb();
    }

    @Override
    public Observable<Post> addPost(Post post) {
        // Nothing runs until subscription, and subscribeOn moves the write onto an io thread; the
        // stored post is never emitted, so subscribers only see completion.
        return Observable.<Post>create(subscriber -> {
            subscriber.onStart();
            cache(post);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void cache(Post post) {
        // insertOrUpdate lets one method serve both new posts and edits of stored ones, which is
        // why every load-modify-save operation below routes through here.
        mPostDb.insertOrUpdate(post);
    }

    @Override
    public void cache(List<Post> postList) {
        // The guard is needed because get(0) on an empty list would throw
        // IndexOutOfBoundsException.
        if (postList == null || postList.size() == 0) {
            return;
        }
        // Clears stored posts in the span bounded by the first and last entries, as
        // deleteRangeOfPosts defines it, before inserting; for a fresh page [A, B, C], a stored
        // post inside that span but absent from the page is dropped instead of lingering, so the
        // list's order decides the bounds.
        mPostDb.deleteRangeOfPosts(postList.get(0), postList.get(postList.size() - 1));
        mPostDb.batchInsertOrUpdate(postList);
    }

    @Override
    public Observable<Post> getPost(String postId) {
        return Observable.<Post>create(subscriber -> {
            subscriber.onStart();
            // This Observable has no subscribeOn, so the lookup runs on the subscribing thread,
            // and whatever getPostById returns for an unknown id is passed straight to onNext.
            Post post = mPostDb.getPostById(postId);
            subscriber.onNext(post);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<List<Post>> getPostList(String projectId, int page) {
        return Observable.empty();
    }

    @Override
    public Observable<FavoriteData> favorite(String postId) {
        return Observable.<FavoriteData>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            // A missing post is not treated as an error: the Observable just completes without
            // writing anything.
            if (post != null) {
                post.setIsFavorite(true);
                cache(post);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String postId) {
        return Observable.<FavoriteData>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            if (post != null) {
                post.setIsFavorite(false);
                cache(post);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesModel> verifyFavoritePost(String postId) {
        // The exception is thrown when the method is called, not on subscription, so callers must
        // not invoke it on this repository at all.
        throw new UnsupportedOperationException("Db Repository not support verify favorite upon post");
    }

    @Override
    public Observable<ArchiveData> archivePost(String postId) {
        return Observable.<ArchiveData>create(subscriber -> {
            subscriber.onStart();
            // Archiving removes the post from local storage rather than flagging it, so
            // cancelArchivePost afterwards finds nothing to restore unless the post has been
            // cached again.
            mPostDb.deletePostById(postId);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArchiveData> cancelArchivePost(String postId) {
        return Observable.<ArchiveData>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            if (post != null) {
                post.setIsArchived(false);
                cache(post);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Post> deletePost(String postId) {
        return Observable.<Post>create(subscriber -> {
            subscriber.onStart();
            mPostDb.deletePostById(postId);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Post> forkPost(String projectId, String postId) {
        return Observable.empty();
    }

    @Override
    public Observable<Post> movePost(String projectId, String postId) {
        return Observable.empty();
    }

    @Override
    public void cacheLikeData(String postId, LikeData likeData) {
        // Runs synchronously on the caller's thread; likeData is only read when the post exists,
        // so an unknown id leaves storage untouched.
        Post post = mPostDb.getPostById(postId);
        if (post != null) {
            post.setLike(likeData.isLike());
            post.setLikesCount(likeData.getLikesCount());
            post.setLikesGroup(likeData.getLikesGroup());
            cache(post);
        }
    }

    @Override
    public Observable<LikeData> getPostLikeData(String postId) {
        return Observable.<LikeData>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            // With no stored post the Observable completes without emitting, so subscribers must
            // cope with an empty result.
            if (post != null) {
                LikeData likeData = new LikeData();
                likeData.setLike(post.isLike());
                likeData.setLikesCount(post.getLikesCount());
                likeData.setLikesGroup(post.getLikesGroup());
                subscriber.onNext(likeData);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> like(String postId) {
        return Observable.empty();
    }

    @Override
    public Observable<LikeData> cancelLike(String postId) {
        return Observable.empty();
    }

    @Override
    public Observable<Void> markRead(String postId) {
        // Like verifyFavoritePost, this throws at call time rather than through the Observable.
        throw new UnsupportedOperationException("Db Repository not support mark read upon post");
    }

    @Override
    public Observable<Post> setPostPin(String postId, boolean pin) {
        return Observable.<Post>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            if (post != null) {
                post.setPin(pin);
                cache(post);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UpdateTagResponse> updatePostTag(String postId, String[] tagIdList) {
        return Observable.<UpdateTagResponse>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            if (post != null) {
                post.setTagIds(tagIdList);
                cache(post);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Post> updatePostTitle(String postId, String title) {
        return Observable.<Post>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            if (post != null) {
                post.setTitle(title);
                cache(post);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Post> updateVisible(String postId, String visible) {
        return Observable.<Post>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            if (post != null) {
                post.setVisible(visible);
                cache(post);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Post> updateInvolvedMembers(String postId, List<String> memberIdList) {
        return Observable.<Post>create(subscriber -> {
            subscriber.onStart();
            Post post = mPostDb.getPostById(postId);
            if (post != null) {
                // Sizing the array to the list lets toArray fill and return it without allocating
                // another; memberIdList is only touched when the post exists.
                String[] memberIdArray = new String[memberIdList.size()];
                post.setInvolveMembers(memberIdList.toArray(memberIdArray));
                cache(post);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }
}
