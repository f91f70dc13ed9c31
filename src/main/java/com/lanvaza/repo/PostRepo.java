/*
 * Declares post operations: adding, fetching, paging a project's posts, deleting, moving and
 * forking, and editing title, visibility, members, pin, archive state, tags, likes and favorites.
 * Observable methods emit the changed Post or a response object. The void cache methods store
 * posts or like data locally.
 */
package com.lanvaza.repo;

import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Post;
import com.lanvaza.model.response.ArchiveData;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;

import java.util.List;

import rx.Observable;

public interface PostRepo {

    Observable<Post> addPost(Post post);

    Observable<Post> getPost(String postId);

    /**
     * A project's posts are paged by an int page number.
     */
    Observable<List<Post>> getPostList(String projectId, int page);

    Observable<Post> deletePost(String postId);

    Observable<Post> movePost(String postId, String projectId);

    Observable<Post> forkPost(String postId, String projectId);

    Observable<Post> updateInvolvedMembers(String postId, List<String> memberIds);

    Observable<Post> updatePostTitle(String postId, String title);

    Observable<Post> updateVisible(String postId, String visibleVal);

    /**
     * Pinning is a single call taking a boolean. Archiving instead uses separate archivePost and
     * cancelArchivePost calls, which emit ArchiveData.
     */
    Observable<Post> setPostPin(String postId, boolean pinned);

    Observable<ArchiveData> archivePost(String postId);

    Observable<ArchiveData> cancelArchivePost(String postId);

    /**
     * Tag ids are sent as an array, and the call emits an UpdateTagResponse rather than the Post.
     */
    Observable<UpdateTagResponse> updatePostTag(String postId, String[] addedIds);

    Observable<LikeData> like(String postId);

    Observable<LikeData> cancelLike(String postId);

    Observable<LikeData> getPostLikeData(String postId);

    Observable<FavoriteData> favorite(String postId);

    Observable<FavoriteData> cancelFavorite(String postId);

    Observable<FavoritesModel> verifyFavoritePost(String postId);

    void cache(Post post);

    void cache(List<Post> posts);

    /**
     * Like data is cached per post id, separately from the Post itself.
     */
    void cacheLikeData(String postId, LikeData likeData);

    Observable<Void> markRead(String postId);
}
