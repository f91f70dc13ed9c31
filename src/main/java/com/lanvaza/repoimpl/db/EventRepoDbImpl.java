/*
 * Serves event reads and edits from the local event database behind the EventRepo interface, using
 * one EventDb obtained from DbFactory. Each read or edit is wrapped in an RxJava Observable that
 * runs on the io scheduler once subscribed. List reads emit one list and then complete. Field
 * edits load the stored event by id, change it and write it back, then complete without emitting
 * it. Operations with no local meaning return an empty Observable or throw, and the synchronous
 * cache and delete methods write straight to the database on the caller's thread.
 */
package com.lanvaza.repoimpl.db;

import com.lanvaza.db.DbFactory;
import com.lanvaza.db.EventDb;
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
import com.lanvaza.utils.DateUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class EventRepoDbImpl implements EventRepo {

    /**
     * The one database handle shared by every method here; it is created when the repository is
     * constructed, so each instance holds its own EventDb from the factory.
     */
    private EventDb eventDb = DbFactory.createEventDb();

    @Override
    public Observable<Event> add(Event entity) {
        // Completes at once with no item, so a subscriber gets onCompleted and never onNext; the
        // entity is not stored here, and the cache method is the local write path.
        return Observable.empty();
    }

    @Override
    public Observable<Event> update(String eventId, Event entity) {
        return Observable.empty();
    }

    @Override
    public Observable<Event> get(String id) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Event>> getMyEvents(String userId, String endDate) {
        // Nothing runs until subscription, and subscribeOn(Schedulers.io()) moves the database
        // query off the subscribing thread.
        return Observable.create((Subscriber<? super List<Event>> subscriber) -> {
            subscriber.onStart();

            // endDate is an ISO 8601 string parsed here, inside the subscription, so a parse
            // failure happens on the io thread during subscription rather than when this method is
            // called.
            List<Event> eventList = eventDb.getSortedMyInvolvedEventsWithDueDate(
                    userId, DateUtil.parseISO8601(endDate));

            //返回数据
            subscriber.onNext(eventList);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getMyEventsWithMeDataAdapter(String userId, String endDate) {
        // Runs the same query as getMyEvents and emits the same stored list, with no further
        // mapping applied here.
        return Observable.create((Subscriber<? super List<Event>> subscriber) -> {
            subscriber.onStart();

            List<Event> eventList = eventDb.getSortedMyInvolvedEventsWithDueDate(
                    userId, DateUtil.parseISO8601(endDate));

            //返回数据
            subscriber.onNext(eventList);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getTodayEvents(String projectId, String startTime, String endTime) {
        return Observable.empty();
    }

    @Override
    public Observable<Event> setNote(String id, String content) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            // Read-modify-write: the stored event is loaded, one field is changed and the whole
            // entity is saved back; an unknown id makes this a no-op that still completes.
            Event entity = eventDb.getEventById(id);
            if(entity != null) {
                entity.setContent(content);
                eventDb.insertOrUpdate(entity);
            }

            // Only onCompleted is signalled, so callers learn that the write finished but get no
            // updated Event from this Observable.
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setTitle(String id, String title) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(id);
            if(entity != null) {
                entity.setTitle(title);
                eventDb.insertOrUpdate(entity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setLocation(String id, String location) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(id);
            if(entity != null) {
                entity.setLocation(location);
                eventDb.insertOrUpdate(entity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setStartAndEndDate(String id, Date startDate, Date endDate) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(id);
            if(entity != null) {
                // A null date leaves that stored date as it was, so a caller can change only one
                // end; for example (null, someDate) updates just the end date.
                if(startDate != null) {
                    entity.setStartDate(startDate);
                }
                if(endDate != null) {
                    entity.setEndDate(endDate);
                }
                eventDb.insertOrUpdate(entity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getList(String projectId, Calendar rangeCal) {
        return Observable.create((Subscriber<? super List<Event>> subscriber) -> {
            subscriber.onStart();

            // Only the Calendar's current instant is passed on, as the start-date bound of the
            // project query, so its time zone and other fields are not used.
            List<Event> eventList = eventDb.getSortedEventsInProjectWithStartDate(
                    projectId, rangeCal.getTime());

            //返回数据
            subscriber.onNext(eventList);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<List<Event>> getList(String projectId, Calendar startCal, Calendar endCal) {
        return Observable.empty();
    }

    @Override
    public Observable<List<Event>> getList(Calendar startCal, Calendar endCal) {
        return Observable.empty();
    }

    @Override
    public Observable<Event> delete(String id) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            // Deletion is by id alone and the entity is not loaded first.
            eventDb.deleteEventById(id);

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> archive(String eventId) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            // Archiving removes the event from the local store by id, the same call delete makes,
            // rather than setting an archived flag.
            eventDb.deleteEventById(eventId);

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> cancelArchive(String id) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(id);
            if(entity != null) {
                // Undoing an archive flips the stored flag to false; an event already removed by
                // archive has no row, so nothing is written.
                entity.setIsArchived(false);
                eventDb.insertOrUpdate(entity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> favorite(String id) {
        return Observable.create((Subscriber<? super FavoriteData> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(id);
            if(entity != null) {
                // Only the local favorite flag is set; the FavoriteData stream emits nothing and
                // just completes.
                entity.setIsFavorite(true);
                eventDb.insertOrUpdate(entity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<FavoriteData> cancelFavorite(String id) {
        return Observable.create((Subscriber<? super FavoriteData> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(id);
            if(entity != null) {
                entity.setIsFavorite(false);
                eventDb.insertOrUpdate(entity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> fork(String id, String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<Event> move(String id, String projectId) {
        return Observable.empty();
    }

    @Override
    public Observable<FavoritesModel> verifyFavorite(String entityId) {
        // Throws when called, before any Observable exists, so callers must not send favorite
        // checks to this repository.
        throw new UnsupportedOperationException("Db repository is not in charge of verifying favorite event");
    }

    @Override
    public Observable<LikeData> getLikeData(String eventId) {
        return Observable.empty();
    }

    @Override
    public Observable<LikeData> like(String id) {
        return Observable.empty();
    }

    @Override
    public Observable<LikeData> cancelLike(String id) {
        return Observable.empty();
    }

    @Override
    public Observable<Void> markRead(String entityId) {
        // Same as verifyFavorite: the exception is raised at call time, not delivered through
        // onError.
        throw new UnsupportedOperationException("Db repository is not in charge of marking event as read");
    }

    @Override
    public Observable<RepeatEventLikeResponse> setRepeatEventLike(String eventId, RepeatEventLikeRequest request) {
        return Observable.empty();
    }

    @Override
    public Observable<Event> setRepeat(String eventId, RecurrenceRequest recurrenceRequest) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            Event eventEntity = eventDb.getEventById(eventId);
            if(eventEntity != null) {
                // The updated timestamp is set to the current time before the recurrence is
                // replaced, so the saved row records when the repeat rule changed.
                eventEntity.setUpdated(new Date());     //设置完成，更新更新时间
                eventEntity.setRecurrence(recurrenceRequest.getRecurrence());
                eventDb.insertOrUpdate(eventEntity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setReminder(String eventId, ReminderRequest request) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            Event eventEntity = eventDb.getEventById(eventId);
            if(eventEntity != null) {
                // The stored reminders are replaced by the request's set, not merged with them.
                eventEntity.setReminders(request.getReminders());
                eventDb.insertOrUpdate(eventEntity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setVisible(String id, String visible) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(id);
            if(entity != null) {
                entity.setVisible(visible);
                eventDb.insertOrUpdate(entity);
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<Event> setFollowerList(String eventId, List<String> followerList) {
        return Observable.create((Subscriber<? super Event> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(eventId);
            if(entity != null) {
                if(followerList != null) {
                    // The array is sized to the list, so toArray fills it and returns it; three
                    // follower ids give a three-element array. An empty list stores an empty
                    // array, while a null list leaves the stored members unchanged and skips the
                    // write.
                    String[] followers = new String[followerList.size()];
                    followers = followerList.toArray(followers);
                    entity.setInvolveMembers(followers);
                    eventDb.insertOrUpdate(entity);
                }
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<UpdateTagResponse> setTag(String eventId, String[] tagIds) {
        return Observable.create((Subscriber<? super UpdateTagResponse> subscriber) -> {
            subscriber.onStart();

            Event entity = eventDb.getEventById(eventId);
            if(entity != null) {
                // A null tag array skips the write entirely; a non-null array, even an empty one,
                // replaces the stored tags.
                if(tagIds != null) {
                    entity.setTagIds(tagIds);
                    eventDb.insertOrUpdate(entity);
                }
            }

            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<RepeatCommentResponse> sendRepeatEventComment(String eventId, RepeatEventCommentRequest request) {
        return Observable.empty();
    }

    @Override
    public void cache(Event entity) {
        // Unlike the Observable methods, this writes at once on the calling thread.
        eventDb.insertOrUpdate(entity);
    }

    @Override
    public void cache(List<Event> entityList) {
        // The whole list is handed to the database in one batch call rather than one
        // insertOrUpdate per event.
        eventDb.batchInsertOrUpdate(entityList);
    }

    @Override
    public void cacheLikeData(String eventId, LikeData likeData) {
        // Copies the like flag, like count and likes group from likeData onto the stored event; if
        // the event is not cached yet, the like data is dropped.
        Event event = eventDb.getEventById(eventId);
        if(event != null) {
            event.setLike(likeData.isLike());
            event.setLikesCount(likeData.getLikesCount());
            event.setLikesGroup(likeData.getLikesGroup());
            eventDb.insertOrUpdate(event);
        }
    }

    @Override
    public void delete(List<Event> entityList) {
        // Batch removal of the given entities, run at once on the caller's thread, unlike the
        // id-based delete that returns an Observable.
        eventDb.batchDelete(entityList);
    }
}
