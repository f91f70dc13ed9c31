/*
 * Routes each activity operation (posting chat messages and comments, paging activity lists for
 * tasks, posts, events, works and entries, and deleting or editing one activity) straight to a
 * network-backed ActivityRepo. No caching or transformation happens here. Each method returns the
 * delegate's Observable unchanged, so subscription timing, threading and errors are whatever the
 * network implementation defines.
 */
package com.lanvaza.repoimpl;

import com.lanvaza.model.Activity;
import com.lanvaza.model.request.ChatMessageRequest;
import com.lanvaza.model.request.CommentActivityRequest;
import com.lanvaza.repo.ActivityRepo;
import com.lanvaza.repoimpl.network.ActivityRepoNetworkImpl;

import java.util.List;

import rx.Observable;

public class ActivityRepoImpl implements ActivityRepo {

    /**
     * Sole delegate, fixed at construction; every method below forwards to it with its arguments
     * in the same order.
     */
    private final ActivityRepo mNetworkRepo;

    /**
     * Builds its own network implementation, so this class offers no way to inject a different
     * delegate.
     */
    public ActivityRepoImpl() {
        mNetworkRepo = new ActivityRepoNetworkImpl();
    }

    /**
     * Posts a chat message to the given room; the emitted Activity comes from the delegate and is
     * not built here.
     */
    @Override
    public Observable<Activity> sendMessage(String roomId, ChatMessageRequest chat) {
        return mNetworkRepo.sendMessage(roomId, chat);
    }

    /**
     * The five comment senders differ only in the kind of parent id they pass; tasks, posts,
     * events, works and entries all use the same CommentActivityRequest type.
     */
    @Override
    public Observable<Activity> sendTaskComment(String taskId, CommentActivityRequest comment) {
        return mNetworkRepo.sendTaskComment(taskId, comment);
    }

    @Override
    public Observable<Activity> sendPostComment(String postId, CommentActivityRequest comment) {
        return mNetworkRepo.sendPostComment(postId, comment);
    }

    @Override
    public Observable<Activity> sendEventComment(String eventId, CommentActivityRequest comment) {
        return mNetworkRepo.sendEventComment(eventId, comment);
    }

    @Override
    public Observable<Activity> sendWorkComment(String workId, CommentActivityRequest comment) {
        return mNetworkRepo.sendWorkComment(workId, comment);
    }

    @Override
    public Observable<Activity> sendEntryComment(String entryId, CommentActivityRequest comment) {
        return mNetworkRepo.sendEntryComment(entryId, comment);
    }

    /**
     * count and callback are passed through untouched, so any paging meaning they carry is defined
     * by the network implementation.
     */
    @Override
    public Observable<List<Activity>> getTaskActivities(String taskId, int count, String callback) {
        return mNetworkRepo.getTaskActivities(taskId, count, callback);
    }

    @Override
    public Observable<List<Activity>> getPostActivities(String postId, int count, String callback) {
        return mNetworkRepo.getPostActivities(postId, count, callback);
    }

    @Override
    public Observable<List<Activity>> getEventActivities(String eventId, int count, String callback) {
        return mNetworkRepo.getEventActivities(eventId, count, callback);
    }

    @Override
    public Observable<List<Activity>> getWorkActivities(String workId, int count, String callback) {
        return mNetworkRepo.getWorkActivities(workId, count, callback);
    }

    @Override
    public Observable<List<Activity>> getEntryActivities(String entryId, int count, String callback) {
        return mNetworkRepo.getEntryActivities(entryId, count, callback);
    }

    /**
     * The Later variants take the same arguments as the plain getters and also forward them
     * unchanged; only the delegate method called differs.
     */
    @Override
    public Observable<List<Activity>> getLaterTaskActivities(String taskId, int count, String callback) {
        return mNetworkRepo.getLaterTaskActivities(taskId, count, callback);
    }

    @Override
    public Observable<List<Activity>> getLaterPostActivities(String postId, int count, String callback) {
        return mNetworkRepo.getLaterPostActivities(postId, count, callback);
    }

    @Override
    public Observable<List<Activity>> getLaterEventActivities(String eventId, int count, String callback) {
        return mNetworkRepo.getLaterEventActivities(eventId, count, callback);
    }

    @Override
    public Observable<List<Activity>> getLaterWorkActivities(String workId, int count, String callback) {
        return mNetworkRepo.getLaterWorkActivities(workId, count, callback);
    }

    @Override
    public Observable<List<Activity>> getLaterEntryActivities(String entryId, int count, String callback) {
        return mNetworkRepo.getLaterEntryActivities(entryId, count, callback);
    }

    /**
     * Deletion emits an Activity while editActivity emits Void, so callers handle the two results
     * differently.
     */
    @Override
    public Observable<Activity> deleteActivity(String activityId) {
        return mNetworkRepo.deleteActivity(activityId);
    }

    @Override
    public Observable<Void> editActivity(String activityId, String content) {
        return mNetworkRepo.editActivity(activityId, content);
    }
}
