/*
 * Network-backed ActivityRepo that posts comments and chat messages, pages activity lists for
 * tasks, posts, events, works and entries, and deletes or edits a comment. Each method asks
 * getApi() for a TbApi, calls one endpoint with its arguments unchanged and returns that
 * Observable after subscribeOn(Schedulers.io()). The work the endpoint does on subscription then
 * runs on RxJava's I/O scheduler, not on the caller's thread. The class holds no fields, so calls
 * share no state and need no order. Errors from the API reach the subscriber unchanged.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Activity;
import com.lanvaza.model.request.ChatMessageRequest;
import com.lanvaza.model.request.CommentActivityRequest;
import com.lanvaza.model.request.EditCommentRequest;
import com.lanvaza.repo.ActivityRepo;

import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ActivityRepoNetworkImpl implements ActivityRepo {
    /**
     * Same endpoint as ChatRepoNetworkImpl.sendChatMessage; the room id and request are passed
     * through without checks.
     */
    @Override
    public Observable<Activity> sendMessage(final String roomId, final ChatMessageRequest request) {
        return getApi().sendChatMessage(roomId, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Activity> sendTaskComment(final String taskId, final CommentActivityRequest request) {
        return getApi().postTaskComment(taskId, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Activity> sendPostComment(String postId, CommentActivityRequest request) {
        return getApi().postPostComment(postId, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Activity> sendEventComment(String eventId, CommentActivityRequest request) {
        return getApi().postEventComment(eventId, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Activity> sendWorkComment(String workId, CommentActivityRequest request) {
        return getApi().postWorkComment(workId, request).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Activity> sendEntryComment(String entryId, CommentActivityRequest request) {
        return getApi().postEntryComment(entryId, request).subscribeOn(Schedulers.io());
    }

    /**
     * The limit and updatedDate values go to the endpoint exactly as given; no range check is made
     * here, so zero, negative or null values reach the API.
     */
    @Override
    public Observable<List<Activity>> getTaskActivities(final String taskId, final int limit, final String updatedDate) {
        return getApi().getTaskActivities(taskId, limit, updatedDate).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Activity>> getPostActivities(String postId, int limit, String updatedDate) {
        return getApi().getPostActivities(postId, limit, updatedDate).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Activity>> getEventActivities(String eventId, int limit, String updatedDate) {
        return getApi().getEventActivities(eventId, limit, updatedDate).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Activity>> getWorkActivities(String workId, int limit, String updatedDate) {
        return getApi().getWorkActivities(workId, limit, updatedDate).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Activity>> getEntryActivities(String entryId, int limit, String updatedDate) {
        return getApi().getEntryActivities(entryId, limit, updatedDate).subscribeOn(Schedulers.io());
    }

    /**
     * Differs from getTaskActivities only in the endpoint it calls; the limit and updated
     * arguments are passed through the same way.
     */
    @Override
    public Observable<List<Activity>> getLaterTaskActivities(final String taskId, int limit, String updated) {
        return getApi().getTaskLaterActivities(taskId, limit, updated).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Activity>> getLaterPostActivities(String postId, int limit, String updated) {
        return getApi().getPostLaterActivities(postId, limit, updated).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Activity>> getLaterEventActivities(String eventId, int limit, String updated) {
        return getApi().getEventLaterActivities(eventId, limit, updated).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Activity>> getLaterWorkActivities(String workId, int limit, String updated) {
        return getApi().getWorkLaterActivities(workId, limit, updated).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Activity>> getLaterEntryActivities(String entryId, int limit, String updated) {
        return getApi().getEntryLaterActivities(entryId, limit, updated).subscribeOn(Schedulers.io());
    }

    /**
     * An activity is removed through the comment-delete endpoint, so the id given must be one that
     * endpoint accepts.
     */
    @Override
    public Observable<Activity> deleteActivity(final String id) {
        return getApi().deleteComment(id).subscribeOn(Schedulers.io());
    }

    /**
     * Emits Void, so a subscriber only learns success or failure, not the edited activity.
     */
    @Override
    public Observable<Void> editActivity(String id, String content) {
        // The body carries only the content; a null content is set as is and is not rejected here.
        EditCommentRequest request = new EditCommentRequest();
        request.setContent(content);
        return getApi().editComment(id, request).subscribeOn(Schedulers.io());
    }

    /**
     * No field caches the API; every call asks CoreApiFactory.getDefault() again.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }
}
