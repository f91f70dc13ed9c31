/*
 * Implements PostRepo over the network. Each read or change of a post, and of its favourite,
 * archive, like, pin, tag, title, visibility and involved-member state, becomes one TbApi call
 * subscribed on Schedulers.io(). Most write methods wrap their arguments in a small request object
 * such as PostData, PinData or UpdateTagRequest before sending. The three cache methods throw
 * UnsupportedOperationException, so the class acts only as a remote source and holds no state.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.Post;
import com.lanvaza.model.request.InvolveFollowerRequest;
import com.lanvaza.model.request.PinData;
import com.lanvaza.model.request.PostData;
import com.lanvaza.model.request.PostTitleRequest;
import com.lanvaza.model.request.UpdateTagRequest;
import com.lanvaza.model.request.VisibleRequest;
import com.lanvaza.model.response.ArchiveData;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.PostRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PostRepoNetworkImpl implements PostRepo {

    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    /**
     * The Post is converted into a PostData body when this method runs. Which of its fields are
     * sent is decided by the PostData constructor, not here.
     */
    @Override
    public Observable<Post> addPost(Post post) {
        PostData postData = new PostData(post);
        return getApi().addPost(postData).subscribeOn(Schedulers.io());
    }

    /**
     * This overload, the list overload and cacheLikeData all throw at once. Code that mixes
     * repositories must send cache writes to another PostRepo.
     */
    @Override
    public void cache(Post post) {
        throw new UnsupportedOperationException("Network Repository not support cache Post");
    }

    @Override
    public void cache(List<Post> postList) {
        throw new UnsupportedOperationException("Network Repository not support cache Post list");
    }

    @Override
    public Observable<Post> getPost(String postId) {
        return getApi().getPostById(postId).subscribeOn(Schedulers.io());
    }

    /**
     * The first API argument is always 20, and the caller cannot change it. count goes in second
     * and postSetId last, both forwarded as given.
     */
    @Override
    public Observable<List<Post>> getPostList(String postSetId, int count) {
        return getApi().getPosts(20, count, postSetId).subscribeOn(Schedulers.io());
    }

    /**
     * favorite and cancelFavorite call separate endpoints. Both answer with FavoriteData, while
     * verifyFavoritePost returns a FavoritesModel instead.
     */
    @Override
    public Observable<FavoriteData> favorite(String id) {
        return getApi().favoritePost(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String id) {
        return getApi().cancelFavoritePost(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesModel> verifyFavoritePost(String id) {
        return getApi().verifyFavoritePost(id).subscribeOn(Schedulers.io());
    }

    /**
     * Archiving and unarchiving mirror the favourite pair: two endpoints sharing the ArchiveData
     * reply type.
     */
    @Override
    public Observable<ArchiveData> archivePost(String id) {
        return getApi().archivePost(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<ArchiveData> cancelArchivePost(String id) {
        return getApi().cancelArchivePost(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Post> deletePost(String id) {
        return getApi().deletePost(id).subscribeOn(Schedulers.io());
    }

    /**
     * forkPost and movePost take the same postId and dest pair and differ only in the API method.
     * Each emits the resulting Post.
     */
    @Override
    public Observable<Post> forkPost(String postId, String dest) {
        return getApi().forkPost(postId, dest).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Post> movePost(String postId, String dest) {
        return getApi().movePost(postId, dest).subscribeOn(Schedulers.io());
    }

    @Override
    public void cacheLikeData(String postId, LikeData likeData) {
        throw new UnsupportedOperationException("Network Repository not support cache Post likeData");
    }

    @Override
    public Observable<LikeData> getPostLikeData(String postId) {
        return getApi().getPostLikeData(postId).subscribeOn(Schedulers.io());
    }

    /**
     * like and cancelLike map to likePost and unLikePost, and each returns the post's LikeData,
     * the same type getPostLikeData reads.
     */
    @Override
    public Observable<LikeData> like(String postId) {
        return getApi().likePost(postId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> cancelLike(String postId) {
        return getApi().unLikePost(postId).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> markRead(String postId) {
        return getApi().markReadPost(postId).subscribeOn(Schedulers.io());
    }

    /**
     * The pin flag is wrapped in PinData, so both pinning and unpinning go to the same setPostPin
     * endpoint.
     */
    @Override
    public Observable<Post> setPostPin(String postId, boolean pin) {
        return getApi().setPostPin(postId, new PinData(pin)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UpdateTagResponse> updatePostTag(String postId, String[] tags) {
        return getApi().updatePostTags(postId, new UpdateTagRequest(tags)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Post> updatePostTitle(String postId, String title) {
        return getApi().setPostTitle(postId, new PostTitleRequest(title)).subscribeOn(Schedulers.io());
    }

    /**
     * canEdit is a String here, not a boolean, and goes into VisibleRequest unchanged.
     */
    @Override
    public Observable<Post> updateVisible(String postId, String canEdit) {
        return getApi().updatePostVisible(postId, new VisibleRequest(canEdit)).subscribeOn(Schedulers.io());
    }

    /**
     * The id list is wrapped as a whole in InvolveFollowerRequest and sent in one call.
     */
    @Override
    public Observable<Post> updateInvolvedMembers(String postId, List<String> memberIdList) {
        return getApi().updatePostInvolvedMembers(postId, new InvolveFollowerRequest(memberIdList)).subscribeOn(Schedulers.io());
    }
}
