/*
 * Combines a network PostRepo and a database PostRepo into one PostRepo facade. Reads go to the
 * network and copy each result into the database as it passes through. Toggles such as favorite,
 * archive, pin, delete and tag updates chain the network call with the matching database call via
 * concatWith. The database call runs only after the network stream completes without error. Like
 * operations store the returned LikeData under the post id. Fork, move, visibility, member and
 * mark-read changes touch only the network.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Post;
import com.lanvaza.model.response.ArchiveData;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.PostRepo;
import com.lanvaza.repoimpl.db.PostRepoDbImpl;
import com.lanvaza.repoimpl.network.PostRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class PostRepoImpl implements PostRepo {

    /**
     * Both delegates live for the life of this object; every method uses one or both of them.
     */
    private final PostRepo mPostRepoNetworkImpl = new PostRepoNetworkImpl();

    private final PostRepo mPostRepoDbImpl = new PostRepoDbImpl();

    @Override
    public Observable<Post> addPost(Post newPost) {
        // Only posts actually returned by the server are cached; if the network call errors,
        // doOnNext never runs and nothing is written.
        return mPostRepoNetworkImpl.addPost(newPost).doOnNext(post -> cache(post));
    }

    @Override
    public void cache(Post post) {
        mPostRepoDbImpl.cache(post);
    }

    @Override
    public void cache(List<Post> postList) {
        mPostRepoDbImpl.cache(postList);
    }

    @Override
    public Observable<Post> getPost(String postId) {
        return mPostRepoNetworkImpl.getPost(postId).doOnNext(post -> cache(post));
    }

    @Override
    public Observable<List<Post>> getPostList(String projectId, int page) {
        // The whole page is cached in one call to the list overload of cache, not post by post.
        return mPostRepoNetworkImpl.getPostList(projectId, page).doOnNext(postList -> cache(postList));
    }

    @Override
    public Observable<FavoriteData> favorite(String postId) {
        Observable<FavoriteData> network = mPostRepoNetworkImpl.favorite(postId);
        Observable<FavoriteData> db = mPostRepoDbImpl.favorite(postId);
        // concatWith subscribes to db only after network completes, so subscribers receive the
        // network items and then the db items; a network error stops the chain and the local
        // favorite state is left unchanged.
        return network.concatWith(db);
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String postId) {
        Observable<FavoriteData> network = mPostRepoNetworkImpl.cancelFavorite(postId);
        Observable<FavoriteData> db = mPostRepoDbImpl.cancelFavorite(postId);
        return network.concatWith(db);
    }

    @Override
    public Observable<FavoritesModel> verifyFavoritePost(String postId) {
        // Read-only check that goes straight to the network; its result is not cached.
        return mPostRepoNetworkImpl.verifyFavoritePost(postId);
    }

    @Override
    public Observable<ArchiveData> archivePost(String postId) {
        Observable<ArchiveData> network = mPostRepoNetworkImpl.archivePost(postId);
        Observable<ArchiveData> db = mPostRepoDbImpl.archivePost(postId);
        return network.concatWith(db);
    }

    @Override
    public Observable<ArchiveData> cancelArchivePost(String postId) {
        Observable<ArchiveData> network = mPostRepoNetworkImpl.cancelArchivePost(postId);
        Observable<ArchiveData> db = mPostRepoDbImpl.cancelArchivePost(postId);
        return network.concatWith(db);
    }

    @Override
    public Observable<Post> deletePost(String postId) {
        Observable<Post> network = mPostRepoNetworkImpl.deletePost(postId);
        Observable<Post> db = mPostRepoDbImpl.deletePost(postId);
        return network.concatWith(db);
    }

    @Override
    public Observable<Post> forkPost(String projectId, String postId) {
        // Fork and move return the server's post but do not cache it, so the database holds no
        // copy until a later getPost or getPostList.
        return mPostRepoNetworkImpl.forkPost(projectId, postId);
    }

    @Override
    public Observable<Post> movePost(String projectId, String postId) {
        return mPostRepoNetworkImpl.movePost(projectId, postId);
    }

    @Override
    public void cacheLikeData(String postId, LikeData likeData) {
        mPostRepoDbImpl.cacheLikeData(postId, likeData);
    }

    @Override
    public Observable<LikeData> getPostLikeData(String postId) {
        return mPostRepoNetworkImpl.getPostLikeData(postId)
                .doOnNext(likeData -> {
                    // Caching is keyed by the postId argument, since LikeData is stored per post
                    // rather than carrying its own id here.
                    cacheLikeData(postId, likeData);
                });
    }

    @Override
    public Observable<LikeData> like(String postId) {
        return mPostRepoNetworkImpl.like(postId)
                .doOnNext(likeData -> {
                    cacheLikeData(postId, likeData);
                });
    }

    @Override
    public Observable<LikeData> cancelLike(String postId) {
        return mPostRepoNetworkImpl.cancelLike(postId)
                .doOnNext(likeData -> {
                    cacheLikeData(postId, likeData);
                });
    }

    @Override
    public Observable<Void> markRead(String postId) {
        return mPostRepoNetworkImpl.markRead(postId);
    }

    @Override
    public Observable<Post> setPostPin(String postId, boolean isPinned) {
        // Same network-then-database order as favorite: the local pin flag is updated only after
        // the server call finishes without error.
        Observable<Post> network = mPostRepoNetworkImpl.setPostPin(postId, isPinned);
        Observable<Post> db = mPostRepoDbImpl.setPostPin(postId, isPinned);
        return network.concatWith(db);
    }

    @Override
    public Observable<Post> updateVisible(String postId, String visible) {
        // Visibility and involved-member changes are not reflected in the database by these
        // methods.
        return mPostRepoNetworkImpl.updateVisible(postId, visible);
    }

    @Override
    public Observable<Post> updateInvolvedMembers(String postId, List<String> involveMemberIds) {
        return mPostRepoNetworkImpl.updateInvolvedMembers(postId, involveMemberIds);
    }

    @Override
    public Observable<UpdateTagResponse> updatePostTag(String postId, String[] tagIds) {
        Observable<UpdateTagResponse> network = mPostRepoNetworkImpl.updatePostTag(postId, tagIds);
        // The tag array is passed unchanged to both delegates, so the local tags match what was
        // sent rather than what the server returned.
        Observable<UpdateTagResponse> db = mPostRepoDbImpl.updatePostTag(postId, tagIds);
        return network.concatWith(db);
    }

    @Override
    public Observable<Post> updatePostTitle(String postId, String title) {
        // Before passing the server's post on, a missing title is filled in with the requested
        // one, so subscribers see the new title. For example, if the response post has title null
        // and title is "Plan", it goes downstream as "Plan".
        Observable<Post> network = mPostRepoNetworkImpl.updatePostTitle(postId, title).doOnNext(post -> {
            if (post != null && post.getTitle() == null) {
                post.setTitle(title);
            }
        });
        // The database update is subscribed only after the network stream completes, so a failed
        // request leaves the cached title as it was.
        Observable<Post> db = mPostRepoDbImpl.updatePostTitle(postId, title);
        return network.concatWith(db);
    }
}
