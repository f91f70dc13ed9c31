/*
 * Implements the event repository by forwarding each call to a TbApi client and returning that
 * call's Observable with subscription moved onto RxJava's io scheduler, so the request runs off
 * the subscribing thread. A client is requested from the default CoreApiFactory on every call, in
 * one of three forms: the plain one, one that serializes null fields (used for recurrence and
 * reminder updates), and one with a custom MeData deserializer. Some methods first wrap a single
 * value into a request object, and the Calendar-based list queries format their dates as ISO 8601
 * strings. The four caching methods throw UnsupportedOperationException instead of touching the
 * network.
 */
package com.lanvaza.repoimpl.network;

import com.lanvaza.client.api.TbApi;
import com.lanvaza.client.factory.CoreApiFactory;
import com.lanvaza.model.Event;
import com.lanvaza.model.FavoritesModel;
import com.lanvaza.model.MeData;
import com.lanvaza.model.request.EventDateRequest;
import com.lanvaza.model.request.EventLocationRequest;
import com.lanvaza.model.request.EventNoteRequest;
import com.lanvaza.model.request.EventTitleRequest;
import com.lanvaza.model.request.InvolveFollowerRequest;
import com.lanvaza.model.request.RecurrenceRequest;
import com.lanvaza.model.request.ReminderRequest;
import com.lanvaza.model.request.RepeatEventCommentRequest;
import com.lanvaza.model.request.RepeatEventLikeRequest;
import com.lanvaza.model.request.UpdateTagRequest;
import com.lanvaza.model.request.VisibleRequest;
import com.lanvaza.model.response.FavoriteData;
import com.lanvaza.model.response.LikeData;
import com.lanvaza.model.response.RepeatCommentResponse;
import com.lanvaza.model.response.RepeatEventLikeResponse;
import com.lanvaza.model.response.UpdateTagResponse;
import com.lanvaza.repo.EventRepo;
import com.lanvaza.repoimpl.deserializer.MeDataDeserializer;
import com.lanvaza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.schedulers.Schedulers;

public class EventRepoNetworkImpl implements EventRepo {

    public EventRepoNetworkImpl() {
    }

    @Override
    public Observable<Event> add(Event event) {
        // subscribeOn only decides where the request is started; observers still get results on
        // whatever scheduler the caller picks with observeOn, so UI callers must add that
        // themselves.
        return getApi().addEvent(event)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> update(String id, Event event) {
        return getApi().updateEvent(id, event)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> get(String id) {
        return getApi().getEventById(id)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getMyEvents(String userId, String date) {
        // userId is accepted to satisfy the interface but is not sent; only the date string
        // reaches the API.
        return getApi().getMyEvents(date)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getMyEventsWithMeDataAdapter(String userId, String date) {
        // Same endpoint as getMyEvents, but the client parses any MeData in the response with
        // MeDataDeserializer instead of the default Gson mapping.
        return getApiWithMeDataCustomAdapter().getMyEvents(date)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getTodayEvents(String projectId, String startTime, String endTime) {
        return getApi().getTodayEvents(projectId, startTime, endTime)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setNote(String eventId, String note) {
        // The note is wrapped in EventNoteRequest so it is sent as a JSON body rather than a bare
        // string; setTitle and setLocation follow the same pattern.
        return getApi().setEventNote(eventId, new EventNoteRequest(note))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setTitle(String eventId, String title) {
        return getApi().setEventTitle(eventId, new EventTitleRequest(title))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setLocation(String eventId, String location) {
        return getApi().setEventLocation(eventId, new EventLocationRequest(location))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setStartAndEndDate(String eventId, Date startDate, 
                                                Date endDate) {
        // Both dates travel in one request body, so start and end are changed by a single call
        // rather than two separate updates.
        return getApi().setEventStartAndEndDate(eventId, 
                new EventDateRequest(startDate, endDate))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getList(String id, Calendar date) {
        // Only the Calendar's instant is used (getTime()), so its time zone field does not affect
        // the result beyond what formatIso8601 writes out.
        return getApi().getEventsByProjectId(id, DateUtil.formatIso8601(date.getTime()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getList(String id, Calendar startDate, Calendar endDate) {
        // Range variant for one project: both ends are converted the same way, and no check here
        // ensures startDate precedes endDate.
        return getApi()
                .getEventByProjectId(
                        id, 
                        DateUtil.formatIso8601(startDate.getTime()), 
                        DateUtil.formatIso8601(endDate.getTime()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getList(Calendar startDate, Calendar endDate) {
        // Same date conversion as the project variants, but no project id is passed to the API.
        return getApi()
                .getEventByData(DateUtil.formatIso8601(startDate.getTime()), 
                        DateUtil.formatIso8601(endDate.getTime()))
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> delete(String eventId) {
        return getApi().deleteEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> archive(String eventId) {
        return getApi().archiveEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> cancelArchive(String eventId) {
        return getApi().unArchiveEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> favorite(String eventId) {
        return getApi().favoriteEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String eventId) {
        return getApi().cancelFavoriteEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> fork(String projectId, String eventId) {
        return getApi().forkEvent(projectId, eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> move(String projectId, String eventId) {
        return getApi().moveEvent(projectId, eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoritesModel> verifyFavorite(String eventId) {
        return getApi().verifyFavoriteEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> getLikeData(String eventId) {
        return getApi().getEventLikeData(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> like(String eventId) {
        return getApi().likeEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<LikeData> cancelLike(String eventId) {
        return getApi().unLikeEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Void> markRead(String eventId) {
        // Observable<Void> emits no usable item; subscribers learn of success only through
        // completion, or of failure through onError.
        return getApi().markReadEvent(eventId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RepeatEventLikeResponse> setRepeatEventLike(String eventId, RepeatEventLikeRequest request) {
        return getApi().setRepeatEventLike(eventId, request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setRepeat(String eventId, RecurrenceRequest recurrences) {
        // The null-serializing client writes null fields of RecurrenceRequest as explicit JSON
        // nulls instead of leaving them out, which Gson does by default, so a cleared field is
        // still sent to the server.
        return getApiWithSerializeNulls().setEventRepeat(eventId, recurrences)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setReminder(String eventId, ReminderRequest reminder) {
        // Same null handling as setRepeat, applied to the reminder request.
        return getApiWithSerializeNulls().setEventReminder(eventId, reminder)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setVisible(String eventId, String visible) {
        // The visibility value is passed through as a string; no check limits it to particular
        // values here.
        VisibleRequest request = new VisibleRequest(visible);
        return getApi().setEventVisible(eventId, request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setFollowerList(String eventId, List<String> followerList) {
        // The whole follower list is sent in one request; this method does not compute added or
        // removed followers.
        InvolveFollowerRequest request = new InvolveFollowerRequest(followerList);
        return getApi().setEventInvolver(eventId, request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UpdateTagResponse> setTag(String eventId, String[] ids) {
        // The ids array is wrapped as given; an empty array is sent as such.
        UpdateTagRequest request = new UpdateTagRequest(ids);
        return getApi().updateEventTags(eventId, request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RepeatCommentResponse> sendRepeatEventComment(String eventId, RepeatEventCommentRequest request) {
        return getApi().postRepeatEventComment(eventId, request)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public void cache(Event event) {
        // Callers that cache results must use a different EventRepo implementation; calling this
        // one always throws.
        throw new UnsupportedOperationException("Network repository is not in charge of caching");
    }

    @Override
    public void cache(List<Event> events) {
        throw new UnsupportedOperationException("Network repository is not in charge of caching");
    }

    @Override
    public void cacheLikeData(String eventId, LikeData likeData) {
        throw new UnsupportedOperationException("Network repository is not in charge of caching");
    }

    @Override
    public void delete(List<Event> events) {
        // Unlike delete(String), which calls the server, this list overload only throws.
        throw new UnsupportedOperationException("Network repository is not in charge of caching");
    }

    /**
     * No client is stored in a field; each call asks the factory, and whether it reuses a client
     * is up to CoreApiFactory.
     */
    private TbApi getApi() {
        return CoreApiFactory.getDefault().buildTbApi();
    }

    private TbApi getApiWithSerializeNulls() {
        return CoreApiFactory.getDefault().buildTbApiWithSerializedNulls();
    }

    private TbApi getApiWithMeDataCustomAdapter() {
        // Registers MeDataDeserializer for MeData.class only; every other type uses the factory's
        // normal mapping.
        return CoreApiFactory.getDefault().buildTbApi(MeData.class, new MeDataDeserializer());
    }

}
