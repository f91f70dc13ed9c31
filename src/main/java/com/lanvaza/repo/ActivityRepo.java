/*
 * Declares the contract for reading activity records attached to tasks, events, posts, entries and
 * works, and for posting comments and chat messages. Every method returns an RxJava Observable, so
 * results reach the caller through a subscriber rather than a return value. Listing methods come
 * in pairs for each object kind: one with a Later prefix and one without, and both take the same
 * id, limit and page token.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Activity;
import com.lanvaza.model.request.ChatMessageRequest;
import com.lanvaza.model.request.CommentActivityRequest;

import java.util.List;

import rx.Observable;

public interface ActivityRepo {

    /**
     * The id, limit and pageToken are passed straight through for paging, and the Later and plain
     * variants share this exact signature, so only the method name tells them apart.
     */
    Observable<List<Activity>> getLaterTaskActivities(String taskId, int limit, String pageToken);

    Observable<List<Activity>> getTaskActivities(String taskId, int limit, String pageToken);

    Observable<List<Activity>> getLaterEventActivities(String eventId, int limit, String pageToken);

    Observable<List<Activity>> getEventActivities(String eventId, int limit, String pageToken);

    Observable<List<Activity>> getLaterPostActivities(String postId, int limit, String pageToken);

    Observable<List<Activity>> getPostActivities(String postId, int limit, String pageToken);

    Observable<List<Activity>> getLaterEntryActivities(String entryId, int limit, String pageToken);

    Observable<List<Activity>> getEntryActivities(String entryId, int limit, String pageToken);

    Observable<List<Activity>> getLaterWorkActivities(String workId, int limit, String pageToken);

    Observable<List<Activity>> getWorkActivities(String workId, int limit, String pageToken);

    /**
     * Each comment sender takes the target object's id plus a CommentActivityRequest body and
     * emits the resulting Activity. sendMessage below has the same shape but takes a room id and a
     * ChatMessageRequest.
     */
    Observable<Activity> sendTaskComment(String taskId, CommentActivityRequest commentActivityRequest);

    Observable<Activity> sendPostComment(String postId, CommentActivityRequest commentActivityRequest);

    Observable<Activity> sendEventComment(String eventId, CommentActivityRequest commentActivityRequest);

    Observable<Activity> sendEntryComment(String entryId, CommentActivityRequest commentActivityRequest);

    Observable<Activity> sendWorkComment(String workId, CommentActivityRequest commentActivityRequest);

    Observable<Activity> sendMessage(String roomId, ChatMessageRequest chatMessageRequest);

    /**
     * deleteActivity emits an Activity, but editActivity emits Void. A caller of the edit
     * therefore gets only completion, not the changed record, and must refresh its own copy if it
     * needs the new content.
     */
    Observable<Activity> deleteActivity(String activityId);

    Observable<Void> editActivity(String activityId, String content);
}
