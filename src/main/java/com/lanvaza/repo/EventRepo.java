/*
 * Declares event access: listing events by project, user and time range; creating, editing,
 * moving, forking and deleting events; and managing reminders, recurrence, likes, favorites, tags
 * and archiving. Observable methods deliver results to subscribers, while the void methods cache
 * events, delete event lists and store like data locally. Comments and likes on repeating events
 * use their own request and response types, separate from the plain like/cancelLike pair.
 */
package com.lanvaza.repo;

import com.lanvaza.model.Event;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.request.RecurrenceRequest;
import com.lanvaza.model.request.ReminderRequest;
import com.lanvaza.model.request.RepeatEventCommentRequest;
import com.lanvaza.model.request.RepeatEventLikeRequest;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.RepeatCommentResponse;
import com.lanvaza.model.response.RepeatEventLikeResponse;
import com.lanvaza.model.response.UpdateTagResponse;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;

public interface EventRepo {

    /**
     * utcOffset is passed as a String, so the caller supplies the offset that decides which day
     * counts as today.
     */
    Observable<List<Event>> getTodayEvents(String projectId, String userId, String utcOffset);

    Observable<List<Event>> getMyEvents(String projectId, String userId);

    Observable<List<Event>> getMyEventsWithMeDataAdapter(String projectId, String userId);

    /**
     * The three getList overloads narrow the query step by step: any project with a start and end,
     * one project with a start and end, and one project with only a start.
     */
    Observable<List<Event>> getList(Calendar startTime, Calendar endTime);

    Observable<List<Event>> getList(String projectId, Calendar startTime, Calendar endTime);

    Observable<List<Event>> getList(String projectId, Calendar startTime);

    Observable<Event> add(Event event);

    /**
     * update sends a whole Event, while the set methods below each send one aspect. All of them
     * emit the resulting Event.
     */
    Observable<Event> update(String eventId, Event eventNew);

    Observable<Event> setTitle(String eventId, String title);

    Observable<Event> setLocation(String eventId, String location);

    Observable<Event> fork(String eventId, String projectId);

    Observable<Event> move(String eventId, String projectId);

    Observable<Event> setFollowerList(String eventId, List<String> followers);

    Observable<Event> setStartAndEndDate(String eventId, Date startDate, Date endDate);

    /**
     * Recurrence and reminder settings are sent as request objects rather than as individual
     * fields.
     */
    Observable<Event> setRepeat(String eventId, RecurrenceRequest recurrence);

    Observable<Event> setReminder(String eventId, ReminderRequest reminder);

    Observable<Event> delete(String eventId);

    Observable<Void> markRead(String eventId);

    Observable<Event> setNote(String eventId, String note);

    Observable<Event> setVisible(String eventId, String visibleVal);

    Observable<Event> get(String eventId);

    /**
     * Comments and likes on a repeating event go through these dedicated request types, with their
     * own responses, instead of the activity comment calls.
     */
    Observable<RepeatCommentResponse> sendRepeatEventComment(String id, RepeatEventCommentRequest request);

    Observable<RepeatEventLikeResponse> setRepeatEventLike(String id, RepeatEventLikeRequest request);

    /**
     * The local cache methods return void: cache stores one event or a list. delete(List) also
     * returns void, unlike delete(String), which emits through an Observable.
     */
    void cache(Event event);

    void cache(List<Event> events);

    void delete(List<Event> events);

    /**
     * like/cancelLike and favorite/cancelFavorite emit LikeData and FavoriteData. getLikeData and
     * verifyFavorite read the current state, and cacheLikeData stores LikeData locally under an
     * event id.
     */
    Observable<LikeData> like(String eventId);

    Observable<LikeData> cancelLike(String entryId);

    Observable<LikeData> getLikeData(String eventId);

    void cacheLikeData(String eventId, LikeData likeData);

    Observable<FavoriteData> favorite(String eventId);

    Observable<FavoriteData> cancelFavorite(String entryId);

    Observable<FavoritesModel> verifyFavorite(String eventId);

    /**
     * archive and cancelArchive emit the Event. setTag sends an array of tag ids and emits an
     * UpdateTagResponse instead of the Event.
     */
    Observable<Event> archive(String eventId);

    Observable<Event> cancelArchive(String eventId);

    Observable<UpdateTagResponse> setTag(String eventId, String[] tagIds);
}
