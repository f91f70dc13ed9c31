/*
 * Wraps a PostRepo from RepoFactory and returns its Observables for creating, reading, editing,
 * liking, favoriting, archiving, pinning, forking and moving posts. Most methods pass arguments
 * straight through. getPostList sorts each page, getPost fires a separate mark-read request when a
 * post arrives, and updatePostInvolvedMembers chains its updates and ends with a fresh fetch of
 * the post.
 */
package com.lanvaza.logic;

import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Post;
import com.lanvaza.model.response.ArchiveData;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.PostRepo;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.rx.EmptyObserver;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class PostLogic {

    private PostRepo postRepo;

    public PostLogic() {
        postRepo = RepoFactory.createPostRepo();
    }

    public Observable<Post> addPost(Post post) {
        return postRepo.addPost(post);
    }

    public Observable<List<Post>> getPostList(int page, String projectId) {
        // Each emitted page is reordered by sortData before it reaches the subscriber, and the
        // list is sorted in place.
        return postRepo.getPostList(projectId, page).map(posts -> {
            return sortData(posts);
        });
    }

    public Observable<Post> deletePost(String postId) {
        return postRepo.deletePost(postId);
    }

    public Observable<FavoriteData> setPostFavorite(String postId) {
        return postRepo.favorite(postId);
    }

    public Observable<FavoriteData> setPostUnFavorite(String postId) {
        return postRepo.cancelFavorite(postId);
    }

    public Observable<FavoritesModel> getPostFavoriteInfo(String postId) {
        return postRepo.verifyFavoritePost(postId);
    }

    public Observable<ArchiveData> archivePost(String postId) {
        return postRepo.archivePost(postId);
    }

    public Observable<ArchiveData> cancelArchivePost(String postId) {
        return postRepo.cancelArchivePost(postId);
    }

    public Observable<Post> forkPost(String targetProjectId, String postId) {
        return postRepo.forkPost(targetProjectId, postId);
    }

    public Observable<Post> movePost(String targetProjectId, String postId) {
        return postRepo.movePost(targetProjectId, postId);
    }

    public Observable<Post> getPost(String postId) {
        // doOnNext runs as each post is emitted, so the mark-read request starts only after the
        // post has loaded.
        return postRepo.getPost(postId).doOnNext(new Action1<Post>() {
            @Override
            public void call(Post post) {
                PostLogic.this.markRead(postId);
            }
        });
    }

    /**
     * Subscribes at once with an EmptyObserver, so the request runs without the caller waiting on
     * it and its result is not passed back.
     */
    private void markRead(String id) {
        postRepo.markRead(id).subscribe(new EmptyObserver());
    }

    public Observable<LikeData> getPostLikeData(String postId) {
        return postRepo.getPostLikeData(postId);
    }

    public Observable<LikeData> like(String postId) {
        return postRepo.like(postId);
    }

    public Observable<LikeData> cancelLike(String postId) {
        return postRepo.cancelLike(postId);
    }

    public Observable<Post> setPostPin(String postId, boolean isPin) {
        return postRepo.setPostPin(postId, isPin);
    }

    public Observable<Post> updatePostInvolvedMembers(String postId, boolean canPutVisible, String visible, List<String> memberIds) {
        Observable<Post> updateVisible = postRepo.updateVisible(postId,visible);
        Observable<Post> updateFollower = postRepo.updateInvolvedMembers(postId, memberIds);
        Observable<Post> getPost = postRepo.getPost(postId);
        Observable<Post> result;
        // With canPutVisible, the visibility and member updates are merged and may finish in
        // either order. Otherwise the visible argument is not sent and only the member update
        // runs.
        if (canPutVisible) {
            result = updateVisible.mergeWith(updateFollower);
        } else {
            result = updateFollower;
        }
        // concatWith subscribes to getPost only after the updates complete, and last emits just
        // the final item, which is the re-read post with the updates applied. If an update errors,
        // the re-read is not reached and the error passes on.
        return result.concatWith(getPost).last();
    }

    public Observable<UpdateTagResponse> updatePostTag(String postId, String[] tagIdList) {
        return postRepo.updatePostTag(postId, tagIdList);
    }

    public Observable<Post> updatePostTitle(String postId, String title) {
        return postRepo.updatePostTitle(postId, title);
    }

    /**
     * Returns null for a null list. Otherwise it sorts the same list ascending, with unpinned
     * before pinned and older before newer, then reverses it. The result puts pinned posts first,
     * and each group runs newest first.
     */
    private List<Post> sortData(List<Post> postList) {
        if (postList == null) {
            return null;
        }

        Collections.sort(postList, (lhs, rhs) -> {

            if (lhs.isPin() != rhs.isPin()) {
                // For example, a pinned lhs against an unpinned rhs returns 1, which places lhs
                // later before the reversal and earlier after it.
                return lhs.isPin() ? 1 : -1;
            }

            // Uses a post's creation time when that post has no update time.
            return (lhs.getUpdated() != null ? lhs.getUpdated() : lhs.getCreated())
                    .compareTo(rhs.getUpdated() != null ? rhs.getUpdated() : rhs.getCreated());
        });
        Collections.reverse(postList);
        return postList;
    }
}
