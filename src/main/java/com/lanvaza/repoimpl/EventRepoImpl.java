/*
 * Combines a network-backed and a database-backed EventRepo, so callers get server results while
 * the local store is kept in step. Additions, single-event reads and like results pass through
 * doOnNext, which writes each emitted item into the database. Project and user event lists are
 * zipped with the database's own list; those local entries are deleted before the fresh network
 * list is cached. Most edits chain the network observable to the database one with concatWith, so
 * the local change follows a completed network stream and subscribers receive items from both.
 * Fork, move, range queries and similar calls go to the network only.
 */
package com.lanvaza.repoimpl;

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
import com.lanvaza.repo.EventRepo;
import com.lanvaza.repoimpl.db.EventRepoDbImpl;
import com.lanvaza.repoimpl.network.EventRepoNetworkImpl;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EventRepoImpl implements EventRepo {
    /**
     * Both fields are typed as EventRepo, so the database side has to implement the whole
     * interface, including calls this class never routes to it.
     */
    private EventRepo mNetworkImpl;
    private EventRepo mDbImpl;

    public EventRepoImpl() {
        mNetworkImpl = new EventRepoNetworkImpl();
        mDbImpl = new EventRepoDbImpl();
    }

    @Override
    public Observable<Event> add(Event event) {
        // Caches each event the network call emits rather than the object passed in, so the stored
        // copy matches what came back.
        return mNetworkImpl.add(event).doOnNext(cacheEvent -> cache(cacheEvent));
    }

    @Override
    public Observable<Event> update(String eventId, Event event) {
        return mNetworkImpl.update(eventId, event);
    }

    @Override
    public Observable<Event> setStartAndEndDate(String eventId, Date startDate, Date endDate) {
        // concatWith subscribes to the database update only after the network stream completes; a
        // network error ends the chain, and the local write is skipped. The database method itself
        // is invoked while this chain is built, so any work it does eagerly is not deferred.
        return mNetworkImpl.setStartAndEndDate(eventId, startDate, endDate).concatWith(mDbImpl.setStartAndEndDate(eventId, startDate, endDate));
    }

    public Observable<Event> setLocation(String eventId, String location) {
        return mNetworkImpl.setLocation(eventId, location).concatWith(mDbImpl.setLocation(eventId, location));
    }

    public Observable<Event> setTitle(String eventId, String title) {
        // When the returned event has a null title, the requested title is written into it before
        // subscribers see it; a non-null returned title is kept as is.
        return mNetworkImpl.setTitle(eventId, title).doOnNext(event -> {
            if (event != null && event.getTitle() == null) {
                event.setTitle(title);
            }
        }).concatWith(mDbImpl.setTitle(eventId, title));
    }

    public Observable<Event> setNote(String eventId, String note) {
        return mNetworkImpl.setNote(eventId, note).concatWith(mDbImpl.setNote(eventId, note));
    }

    @Override
    public Observable<Event> get(String eventId) {
        return mNetworkImpl.get(eventId).doOnNext(event -> cache(event));
    }

    @Override
    public Observable<List<Event>> getMyEvents(String userId, String startDate) {
        // zipWith pairs the first list from each source, so if the database emits nothing, nothing
        // is emitted, and an error from either side fails the whole call. Subscription moves to
        // RxJava's io scheduler, so the queries start off the calling thread.
        return mNetworkImpl.getMyEvents(userId, startDate)
            .zipWith(mDbImpl.getMyEvents(userId, startDate), (fromNetWork, fromDB) -> {
                // Resolves to delete(List<Event>) by argument type, which clears these events from
                // the database only, not the network delete(String); stale local rows go before
                // the network list is stored.
                EventRepoImpl.this.delete(fromDB);
                EventRepoImpl.this.cache(fromNetWork);
                return fromNetWork;
            }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getMyEventsWithMeDataAdapter(String userId, String startDate) {
        // Same zip-and-refresh sequence as getMyEvents, applied to this query.
        return mNetworkImpl.getMyEventsWithMeDataAdapter(userId, startDate)
            .zipWith(mDbImpl.getMyEventsWithMeDataAdapter(userId, startDate), (fromNetWork, fromDB) -> {
                EventRepoImpl.this.delete(fromDB);
                EventRepoImpl.this.cache(fromNetWork);
                return fromNetWork;
            }).subscribeOn(Schedulers.io());
    }


    @Override
    public Observable<List<Event>> getList(String projectId, Calendar start_date) {
        // Only this overload refreshes the local store; the overloads that take an end date go to
        // the network alone and leave the database untouched.
        return mNetworkImpl.getList(projectId, start_date)
            .zipWith(mDbImpl.getList(projectId, start_date), (fromNetWork, fromDB) -> {
                EventRepoImpl.this.delete(fromDB);
                EventRepoImpl.this.cache(fromNetWork);
                return fromNetWork;
            }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getList(String projectId, Calendar start_date, Calendar end_date) {
        return mNetworkImpl.getList(projectId, start_date, end_date);
    }

    @Override
    public Observable<List<Event>> getList(Calendar start_date, Calendar end_date) {
        return mNetworkImpl.getList(start_date, end_date);
    }

    public Observable<List<Event>> getTodayEvents(String projectId, String startDate, String endDate) {
        return mNetworkImpl.getTodayEvents(projectId, startDate, endDate);
    }

    @Override
    public Observable<Event> delete(String eventId) {
        // Remote delete first, then the local delete of the same id, again run only if the network
        // stream completes without error.
        return mNetworkImpl.delete(eventId).concatWith(mDbImpl.delete(eventId));
    }

    @Override
    public Observable<Event> archive(String eventId) {
        return mNetworkImpl.archive(eventId).concatWith(mDbImpl.archive(eventId));

    }

    @Override
    public Observable<Event> cancelArchive(String eventId) {
        return mNetworkImpl.cancelArchive(eventId).concatWith(mDbImpl.cancelArchive(eventId));
    }

    @Override
    public Observable<FavoriteData> favorite(String eventId) {
        return mNetworkImpl.favorite(eventId).concatWith(mDbImpl.favorite(eventId));
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String eventId) {
        return mNetworkImpl.cancelFavorite(eventId).concatWith(mDbImpl.cancelFavorite(eventId));
    }

    @Override
    public Observable<Event> fork(String projectId, String eventId) {
        return mNetworkImpl.fork(projectId, eventId);
    }

    @Override
    public Observable<Event> move(String projectId, String eventId) {
        return mNetworkImpl.move(projectId, eventId);
    }

    @Override
    public Observable<FavoritesModel> verifyFavorite(String eventId) {
        return mNetworkImpl.verifyFavorite(eventId);
    }

    @Override
    public Observable<LikeData> getLikeData(String eventId) {
        // Stores the like data under the event id passed in, so the database copy follows each
        // fetch, like and unlike result.
        return mNetworkImpl.getLikeData(eventId).doOnNext(likeData -> cacheLikeData(eventId, likeData));
    }

    @Override
    public Observable<LikeData> like(String eventId) {
        return mNetworkImpl.like(eventId).doOnNext(likeData -> cacheLikeData(eventId, likeData));
    }

    @Override
    public Observable<LikeData> cancelLike(String eventId) {
        return mNetworkImpl.cancelLike(eventId).doOnNext(likeData -> cacheLikeData(eventId, likeData));
    }

    @Override
    public Observable<Void> markRead(String eventId) {
        return mNetworkImpl.markRead(eventId);
    }

    @Override
    public Observable<RepeatEventLikeResponse> setRepeatEventLike(String eventId, RepeatEventLikeRequest request) {
        return mNetworkImpl.setRepeatEventLike(eventId, request);
    }

    @Override
    public Observable<Event> setRepeat(String eventId, RecurrenceRequest request) {
        return mNetworkImpl.setRepeat(eventId, request).concatWith(mDbImpl.setRepeat(eventId, request));
    }

    @Override
    public Observable<Event> setReminder(String eventId, ReminderRequest request) {
        return mNetworkImpl.setReminder(eventId, request).concatWith(mDbImpl.setReminder(eventId, request));
    }

    @Override
    public Observable<Event> setVisible(String eventId, String visible) {
        return mNetworkImpl.setVisible(eventId, visible).concatWith(mDbImpl.setVisible(eventId, visible));
    }

    @Override
    public Observable<Event> setFollowerList(String id, List<String> followerList) {
        return mNetworkImpl.setFollowerList(id, followerList).concatWith(mDbImpl.setFollowerList(id, followerList));
    }

    @Override
    public Observable<UpdateTagResponse> setTag(String id, String[] tagIds) {
        return mNetworkImpl.setTag(id, tagIds).concatWith(mDbImpl.setTag(id, tagIds));
    }

    public Observable<RepeatCommentResponse> sendRepeatEventComment(String eventId, RepeatEventCommentRequest request) {
        return mNetworkImpl.sendRepeatEventComment(eventId, request);
    }


    /**
     * Public helpers that hand data straight to the database implementation; the network side is
     * never contacted.
     */
    public void cache(Event event) {
        mDbImpl.cache(event);
    }

    public void cache(List<Event> eventList) {
        mDbImpl.cache(eventList);
    }

    public void cacheLikeData(String eventId, LikeData likeData) {
        mDbImpl.cacheLikeData(eventId, likeData);
    }

    /**
     * Takes a list, so this is the overload the zip combiners above call.
     */
    public void delete(List<Event> eventList) {
        mDbImpl.delete(eventList);
    }
}
