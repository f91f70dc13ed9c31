/*
 * Wraps an event repository and reshapes its results for callers, mostly as RxJava Observables
 * that do nothing until subscribed. Most methods pass straight through to the repository created
 * once in the constructor. The rest work on recurrence rule strings. Fetched lists go through
 * handleRecurrenceEvents, which turns each repeating event into dated copies from the start of
 * today onward, and then through filterAndSortEvents, which drops unusable or finished entries and
 * orders the rest by start. The delete and edit helpers for repeats rewrite the EXDATE or UNTIL
 * parts of the stored rules and send the whole array back through setRepeat.
 */
package com.lanvaza.logic;

import com.rfc2445.antonchik.android.compat.javautil.DateIterator;
import com.rfc2445.antonchik.android.compat.javautil.DateIteratorFactory;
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
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.rx.EmptyObserver;
import com.lanvaza.utils.DateUtil;
import com.lanvaza.utils.RepeatUtil;
import com.lanvaza.utils.StringUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Keeps no state besides the repository; each call builds its own calendars, lists and patterns.
 */
public class EventLogic {

    /**
     * Created once per instance by RepoFactory; every repository call below goes through this one
     * object.
     */
    private final EventRepo eventRepo;

    public EventLogic() {
        eventRepo = RepoFactory.createEventRepo();
    }

    public Observable<Event> addEvent(Event event) {
        return eventRepo.add(event);
    }

    /**
     * Sends visibility and followers as separate requests after the general update, so both are
     * stripped from the event before it is sent.
     */
    public Observable<Event> updateEvent(String eventId, Event event) {
        List<String> followerList = null;

        // A null member array leaves followers untouched rather than clearing them, while an empty
        // array still sends a follower request with an empty list.
        if (event.getInvolveMembers() != null) {
            followerList = Arrays.asList(event.getInvolveMembers());
        }
        String visible = event.getVisible();

        // Clears the two fields on the caller's own event object, so the caller's copy no longer
        // holds them after this call.
        event.setVisible(null);
        event.setInvolveMembers(null);

        // concat subscribes to each source only after the previous one completes, so the general
        // update runs first and subscribers may receive up to three Events. A visibility value
        // that StringUtil.isNotBlank rejects skips its request.
        return Observable.concat(
                eventRepo.update(eventId, event),
                StringUtil.isNotBlank(visible) ? eventRepo.setVisible(eventId, visible) : Observable.<Event>empty(),
                followerList == null ? Observable.<Event>empty() : eventRepo.setFollowerList(eventId, followerList));
    }

    public Observable<Event> getEvent(String eventId) {
        // Marking the event read is a side effect of each emitted event with its own subscription;
        // its outcome goes to an EmptyObserver rather than into this stream.
        return eventRepo.get(eventId).doOnNext(event -> markRead(eventId));
    }

    private void markRead(String id){
        eventRepo.markRead(id).subscribe(new EmptyObserver());
    }

    public Observable<List<Event>> getMyEvents(String userId) {
        // Midnight at the start of today in the default time zone, sent as the ISO 8601 end-date
        // bound.
        Calendar date = new GregorianCalendar();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);

        String endDate = DateUtil.formatIso8601(date.getTime());

        // Expansion and filtering run on the computation scheduler. A ParseException during
        // expansion makes the map emit null instead of a list, and filterAndSortEvents is then not
        // reached.
        return eventRepo.getMyEvents(userId, endDate)
                .observeOn(Schedulers.computation())
                .map(events -> {
                    List<Event> instanceList;
                    try {
                        instanceList = handleRecurrenceEvents(events, false);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return null;
                    }
                    return filterAndSortEvents(instanceList);
                });
    }

    public Observable<List<Event>> getMyEventsWithMeDataAdapter(String userId, String endDate) {
        return eventRepo.getMyEventsWithMeDataAdapter(userId, endDate);
    }

    public Observable<Event> setEventNote(String eventId, String note) {
        return eventRepo.setNote(eventId, note);
    }

    public Observable<Event> setEventTitle(String eventId, String title) {
        return eventRepo.setTitle(eventId, title);
    }

    public Observable<Event> setEventLocation(String eventId, String location) {
        return eventRepo.setLocation(eventId, location);
    }

    public Observable<Event> setEventStartAndEndDate(String eventId, Date startDate, Date endDate) {
        return eventRepo.setStartAndEndDate(eventId, startDate, endDate);
    }

    public Observable<List<Event>> getEvents(String projectId) {
        // Same start-of-today calendar as in getMyEvents, passed to the repository as a Calendar
        // instead of a string.
        Calendar date = new GregorianCalendar();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        // Here a ParseException makes the first map return null, and filterAndSortEvents passes
        // that null through, so subscribers can receive a null list.
        return eventRepo.getList(projectId, date)
                .observeOn(Schedulers.computation())
                .map(events -> {
                    try {
                        return handleRecurrenceEvents(events, false);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return null;
                    }
                })
                .map(events -> filterAndSortEvents(events));
    }

    public Observable<List<Event>> getEvents(String projectId, Calendar startDate, Calendar endDate) {
        return eventRepo.getList(projectId, startDate, endDate)
                .observeOn(Schedulers.computation())
                .map(events -> {
                    // Sorts the fetched list in place with the latest start first, because d2 is
                    // compared with d1. A pair where either start is missing compares as equal.
                    Collections.sort(events, new Comparator<Event>() {
                        @Override
                        public int compare(Event lhs, Event rhs) {
                            Date d1 = lhs.getStartDate();
                            Date d2 = rhs.getStartDate();
                            return (d1 != null && d2 != null) ? d2.compareTo(d1) : 0;
                        }
                    });
                    return events;
                });
    }

    public Observable<List<Event>> getEvents(Calendar startDate, Calendar endDate) {
        return eventRepo.getList(startDate, endDate)
                .observeOn(Schedulers.computation())
                .map(events -> {
                    // Same newest-first in-place sort as the project-scoped overload above.
                    Collections.sort(events, new Comparator<Event>() {
                        @Override
                        public int compare(Event lhs, Event rhs) {
                            Date d1 = lhs.getStartDate();
                            Date d2 = rhs.getStartDate();
                            return (d1 != null && d2 != null) ? d2.compareTo(d1) : 0;
                        }
                    });
                    return events;
                });
    }

    public Observable<Event> deleteEvent(String eventId) {
        return eventRepo.delete(eventId);
    }

    public Observable<Event> archiveEvent(String eventId) {
        return eventRepo.archive(eventId);
    }

    public Observable<Event> unarchiveEvent(String eventId) {
        return eventRepo.cancelArchive(eventId);
    }

    public Observable<FavoriteData> setEventFavorite(String eventId) {
        return eventRepo.favorite(eventId);
    }

    public Observable<FavoriteData> setEventUnFavorite(String eventId) {
        return eventRepo.cancelFavorite(eventId);
    }

    public Observable<FavoritesModel> getEventFavoriteInfo(String eventId) {
        return eventRepo.verifyFavorite(eventId);
    }

    public Observable<LikeData> getEventLikeData(String eventId) {
        return eventRepo.getLikeData(eventId);
    }

    public Observable<LikeData> setEventLike(String eventId) {
        return eventRepo.like(eventId);
    }

    public Observable<LikeData> setEventDislike(String eventId) {
        return eventRepo.cancelLike(eventId);
    }

    public Observable<Event> forkEvent(String projectId, String eventId) {
        return eventRepo.fork(projectId, eventId);
    }

    public Observable<Event> moveEvent(String projectId, String eventId) {
        return eventRepo.move(projectId, eventId);
    }

    public Observable<RepeatEventLikeResponse> setRepeatEventLike(String eventId,
                                                                  RepeatEventLikeRequest request) {
        return eventRepo.setRepeatEventLike(eventId, request);
    }

    public Observable<Event> setEventRepeat(String eventId, RecurrenceRequest recurrence) {
        return eventRepo.setRepeat(eventId, recurrence);
    }

    /**
     * Excludes one occurrence by adding its start time to the EXDATE list in the rules, then saves
     * the full rule array through setEventRepeat.
     */
    public Observable<Event> deleteOnlyEventInRecurrence(Event event) {
        return Observable.just(event)
                .observeOn(Schedulers.computation())
                .flatMap(new Func1<Event, Observable<Event>>() {
                    @Override
                    public Observable<Event> call(Event event) {
                        Date startTime = event.getStartDate();
                        String startStr = DateUtil.formatRRule(startTime);
                        // Copies the rules into a new list, so the event's own array is not
                        // changed. A null recurrence array throws here.
                        ArrayList<String> recurrence = new ArrayList<>(Arrays.asList(event.getRecurrence()));
                        String rRuleStr;
                        boolean hasExdate = false;
                        for (int i = 0, len = recurrence.size(); i < len; i++) {
                            rRuleStr = recurrence.get(i);
                            // Only the first EXDATE line that does not already contain this time
                            // is extended; for example EXDATE:A becomes EXDATE:A,B. When no line
                            // is extended, a fresh EXDATE line holding the time is appended.
                            if (rRuleStr.startsWith("EXDATE") && !rRuleStr.contains(startStr)) {
                                rRuleStr = rRuleStr + "," + startStr;
                                recurrence.set(i, rRuleStr);
                                hasExdate = true;
                                break;
                            }
                        }
                        if (!hasExdate) {
                            rRuleStr = String.format("EXDATE:%s", startStr);
                            recurrence.add(rRuleStr);
                        }
                        return EventLogic.this.setEventRepeat(
                                event.get_id(),
                                new RecurrenceRequest(recurrence.toArray(new String[recurrence.size()])));
                    }
                });
    }

    /**
     * Removes this occurrence and every later one. If the event starts exactly at the rule's
     * DTSTART, the whole event is deleted. Otherwise each RRULE line gets an UNTIL set to the last
     * occurrence before this one.
     */
    public Observable<Event> deleteFollowingEventsInRecurrence(Event event) {
        return Observable.just(event)
                .observeOn(Schedulers.computation())
                .flatMap(new Func1<Event, Observable<Event>>() {
                    @Override
                    public Observable<Event> call(Event event) {
                        Observable<Event> observable;
                        try {
                            Date eventStartTime = event.getStartDate();
                            Date rRuleStartTime = null;
                            ArrayList<String> recurrence = new ArrayList<>(Arrays.asList(event.getRecurrence()));
                            StringBuilder rRuleStrBuilder = new StringBuilder();
                            String str;
                            String startDateStr;
                            // One pass both reads DTSTART from RRULE lines and builds the rule
                            // text with DTSTART removed, lines joined by newlines, since the
                            // iterator takes the start date separately. If several RRULE lines
                            // carry DTSTART, the last one wins.
                            for (int i = 0, len = recurrence.size(); i < len; i++) {
                                str = recurrence.get(i);
                                if (str.startsWith("RRULE")) {
                                    Pattern startPattern = Pattern.compile("DTSTART=(\\w+)");
                                    Matcher matcher = startPattern.matcher(str);
                                    if (matcher.find()) {
                                        startDateStr = matcher.group(1);
                                        rRuleStartTime = DateUtil.parseRRule(startDateStr);
                                    }
                                }

                                if (i == 0) {
                                    rRuleStrBuilder.append(str.replaceFirst(";DTSTART=(\\w+)", ""));
                                } else {
                                    rRuleStrBuilder.append("\n" + str.replaceFirst(";DTSTART=(\\w+)", ""));
                                }
                            }

                            // equals needs an exact match with the parsed DTSTART. A missing
                            // DTSTART leaves rRuleStartTime null, which falls through to the final
                            // branch and emits nothing.
                            if (eventStartTime.equals(rRuleStartTime)) {
                                observable = EventLogic.this.deleteEvent(event.get_id());
                            } else if (rRuleStartTime != null) {
                                Date date, previousDate = null;
                                DateIterator iterator = DateIteratorFactory.createDateIterator(
                                        rRuleStrBuilder.toString(),
                                        rRuleStartTime,
                                        TimeZone.getTimeZone("UTC"),
                                        true);
                                while (iterator.hasNext()) {
                                    date = iterator.next();
                                    // Earlier occurrences only update previousDate, so at the
                                    // first occurrence at or after the event start, previousDate
                                    // holds the one just before it. Example: a daily rule from the
                                    // 1st with the event on the 4th leaves previousDate on the
                                    // 3rd.
                                    if (date.compareTo(eventStartTime) < 0) {
                                        previousDate = date;
                                        continue;
                                    }

                                    // Without an earlier occurrence there is no value for UNTIL,
                                    // so nothing is written.
                                    if (previousDate == null) {
                                        break;
                                    }

                                    String previousTimeStr = DateUtil.formatRRule(previousDate);
                                    boolean hasRRule = false;
                                    // Every RRULE line gets the UNTIL value, either appended or
                                    // written over the first existing UNTIL= match.
                                    for (int i = 0, len = recurrence.size(); i < len; i++) {
                                        str = recurrence.get(i);
                                        if (str.startsWith("RRULE")) {
                                            if (!str.contains("UNTIL")) {
                                                str = str + ";UNTIL=" + previousTimeStr;
                                                recurrence.set(i, str);
                                            } else {
                                                Pattern pattern = Pattern.compile("UNTIL=(\\w+)");
                                                Matcher matcher = pattern.matcher(str);
                                                str = matcher.replaceFirst("UNTIL=" + previousTimeStr);
                                                recurrence.set(i, str);
                                            }

                                            hasRRule = true;
                                        }
                                    }

                                    // Returning here makes the save request the whole result of
                                    // the flatMap.
                                    if (hasRRule) {
                                        return EventLogic.this.setEventRepeat(
                                                event.get_id(),
                                                new RecurrenceRequest(recurrence.toArray(new String[recurrence.size()])));
                                    }

                                    break;
                                }

                                // Reached when the iterator runs out, there is no earlier
                                // occurrence, or no RRULE line exists; the stream then completes
                                // with no item.
                                observable = Observable.empty();
                            } else {
                                observable = Observable.empty();
                            }

                        } catch (ParseException e) {
                            // A DTSTART that DateUtil.parseRRule cannot parse also ends in an
                            // empty result rather than an error.
                            e.printStackTrace();
                            observable = Observable.empty();
                        }

                        return observable;
                    }
                });
    }

    /**
     * Splits one occurrence off a series. The old rules are passed through
     * RepeatUtil.addExdateForRecurrence with the old start time and saved, and then the edited
     * event is added as a new event. concat keeps that order and emits both results.
     */
    public Observable<Event> editRecurrenceOnly(
            String eventId, String[] oldOriginRRules, Date oldStartTime, Event event) {
        String[] oldHandledRRules = RepeatUtil.addExdateForRecurrence(oldOriginRRules, oldStartTime);
        RecurrenceRequest oldRequest = new RecurrenceRequest(oldHandledRRules);
        return Observable.concat(
                eventRepo.setRepeat(eventId, oldRequest),
                eventRepo.add(event));
    }

    /**
     * Same sequence as editRecurrenceOnly, but the old rules go through
     * RepeatUtil.addUntilForRecurrence instead.
     */
    public Observable<Event> editRecurrenceFollowing(
            String eventId, String[] oldOriginRRules, Date oldStartTime, Event event) {
        String[] oldHandledRRules = RepeatUtil.addUntilForRecurrence(oldOriginRRules, oldStartTime);
        RecurrenceRequest oldRequest = new RecurrenceRequest(oldHandledRRules);
        return Observable.concat(
                eventRepo.setRepeat(eventId, oldRequest),
                eventRepo.add(event));
    }

    public Observable<Event> setEventReminder(
            String eventId, ReminderRequest request) {
        return eventRepo.setReminder(eventId, request);
    }

    /**
     * When visibility may be set, its request and the follower request are merged, so they are
     * subscribed together rather than one after the other. The event is fetched again only after
     * they complete, and last() hands subscribers just that refreshed event. last() errors if
     * nothing at all is emitted.
     */
    public Observable<Event> updateEventInvolvedMembers(
            String eventId, boolean canPutVisible, String visible, List<String> followerList) {
        Observable<Event> result;
        if (canPutVisible) {
            result = eventRepo.setVisible(eventId, visible)
                    .mergeWith(eventRepo.setFollowerList(eventId, followerList));
        } else {
            result = eventRepo.setFollowerList(eventId, followerList);
        }

        return result
                .concatWith(eventRepo.get(eventId))
                .last();
    }

    public Observable<UpdateTagResponse> updateEventTag(String eventId, String[] tagIds) {
        return eventRepo.setTag(eventId, tagIds);
    }

    public Observable<RepeatCommentResponse> postRepeatComment(
            String eventId, RepeatEventCommentRequest request) {
        return eventRepo.sendRepeatEventComment(eventId, request);
    }

    /**
     * Splits events into the caller's lists. Events starting today or any earlier day go to
     * todayEvents, and those DateUtil.isTomorrowOrAfter accepts go to futureEvents. Events without
     * a start date, or matching neither test, are dropped, and a null target list drops its share.
     */
    public void classifyEvents(List<Event> allEvents, List<Event> todayEvents, List<Event> futureEvents) {
        if(allEvents != null && allEvents.size() != 0){
            for(Event event : allEvents){
                // The before check catches past events, so overdue items are grouped with today's.
                if(event.getStartDate() != null && (DateUtil.isToday(event.getStartDate()) || event.getStartDate().before(DateUtil.getStartOfDate(new Date())))){
                    if(todayEvents != null){
                        todayEvents.add(event);
                    }
                }else if(event.getStartDate() != null && DateUtil.isTomorrowOrAfter(event.getStartDate())){
                    if(futureEvents != null){
                        futureEvents.add(event);
                    }
                }
            }
        }
    }

    /**
     * Returns a copy of a repeating event moved to its first occurrence at or after the start of
     * today. It returns null when there are no rules, when no such occurrence exists, or when
     * copying fails.
     */
    public Event getFirstOccurEventOfRepeatEvents(Event repeatEvent) throws ParseException {
        Event firstOccurEvent = null;
        if(repeatEvent != null && repeatEvent.getRecurrence() != null && repeatEvent.getRecurrence().length != 0){
            Date startDate = null;
            StringBuilder rRuleStringBuilder = new StringBuilder();
            // Only the first rule line is searched for DTSTART here, unlike the delete helpers,
            // which check every RRULE line.
            for (int j = 0, len = repeatEvent.getRecurrence().length; j < len; j++) {
                String str = repeatEvent.getRecurrence()[j];
                if (j == 0) {
                    Pattern startPattern = Pattern.compile("DTSTART=(\\w+)");
                    Matcher matcher = startPattern.matcher(str);
                    if (matcher.find()) {
                        String startDateStr = matcher.group(1);
                        startDate = DateUtil.parseRRule(startDateStr);
                    }
                    rRuleStringBuilder.append(str.replaceFirst(";DTSTART=(\\w+)", ""));
                } else {
                    rRuleStringBuilder.append("\n" + str.replaceFirst(";DTSTART=(\\w+)", ""));
                }
            }

            // When the two dates built by DateUtil.todayOfCopyTime differ, DTSTART is replaced by
            // DateUtil.copyTime of the event start, and the first RRULE line of the event's own
            // array is rewritten with it. This changes the event object passed in.
            if(!DateUtil.todayOfCopyTime(repeatEvent.getStartDate()).equals(DateUtil.todayOfCopyTime(startDate))) {
                startDate = DateUtil.copyTime(repeatEvent.getStartDate(), startDate);

                for (int j = 0, len = repeatEvent.getRecurrence().length; j < len; j++) {
                    String str = repeatEvent.getRecurrence()[j];
                    if (str.startsWith("RRULE")) {
                        String startDateStr = DateUtil.formatRRule(startDate);
                        Pattern pattern = Pattern.compile(";DTSTART=(\\w+)");
                        Matcher matcher = pattern.matcher(str);
                        if (matcher.find()) {
                            repeatEvent.getRecurrence()[j] = matcher.replaceFirst(";DTSTART=" + startDateStr);
                        }

                        break;
                    }
                }
            }

            Date date;
            // Iterates the rule text built above, without DTSTART, starting from the possibly
            // corrected start date.
            DateIterator iterator = DateIteratorFactory.createDateIterator(
                    rRuleStringBuilder.toString(), startDate, TimeZone.getTimeZone("UTC"), true);
            while (iterator.hasNext()) {
                date = iterator.next();
                // Occurrences before today's start are skipped. The first one at or after it is
                // cloned, and the loop stops.
                if (date.compareTo(DateUtil.getStartOfDate(new Date())) < 0) {
                    continue;
                }

                try {
                    firstOccurEvent = repeatEvent.deepClone();

                    Date startTime = firstOccurEvent.getStartDate();
                    Date endTime = firstOccurEvent.getEndDate();
                    // Keeps the event's length. For a 10:00–11:30 event the duration is 5,400,000
                    // ms, so the new end is the new start plus 90 minutes.
                    long duration = endTime.getTime() - startTime.getTime();

                    startTime = DateUtil.copyTime(startTime, date);
                    endTime = new Date(startTime.getTime() + duration);

                    firstOccurEvent.setStartDate(startTime);
                    firstOccurEvent.setEndDate(endTime);
                } catch (Exception e) {
                    // A failed clone or a missing date gives up and returns null.
                    e.printStackTrace();
                    firstOccurEvent = null;
                }

                break;
            }

        }
        return firstOccurEvent;
    }

    /**
     * Turns each repeating event into dated copies and keeps non-repeating events as they are.
     * Null or empty input gives null. With generateOnly false it yields occurrences from today's
     * start up to a cut-off; with true it yields at most the first such occurrence per event.
     */
    public List<Event> handleRecurrenceEvents(List<Event> events, boolean generateOnly) throws ParseException {
        List<Event> instanceEvent = null;
        if (events != null && events.size() != 0) {
            instanceEvent = new ArrayList<>();
            for (Event event : events) {
                if (event.getRecurrence() == null || event.getRecurrence().length <= 0) {
                    instanceEvent.add(event);
                } else {
                    Date startDate = null;
                    // The cut-off takes the day from DateUtil.todayOfCopyTime of the event start,
                    // clears hour, minute and second, and adds eight days. Milliseconds are not
                    // cleared.
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(DateUtil.todayOfCopyTime(event.getStartDate()));
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.add(Calendar.DATE, 8);

                    Date endDate = calendar.getTime();

                    StringBuilder rRuleStringBuilder = new StringBuilder();
                    for (int j = 0, len = event.getRecurrence().length; j < len; j++) {
                        String str = event.getRecurrence()[j];
                        if (j == 0) {
                            Pattern startPattern = Pattern.compile("DTSTART=(\\w+)");
                            Matcher matcher = startPattern.matcher(str);
                            if(matcher.find()){
                                String startDateStr = matcher.group(1);
                                startDate = DateUtil.parseRRule(startDateStr);
                            }
                            rRuleStringBuilder.append(str.replaceFirst(";DTSTART=(\\w+)", ""));
                        } else {
                            rRuleStringBuilder.append("\n" + str.replaceFirst(";DTSTART=(\\w+)", ""));
                        }
                    }
                    // Same DTSTART correction as in getFirstOccurEventOfRepeatEvents; it rewrites
                    // the rule array of the event inside the input list.
                    if(!DateUtil.todayOfCopyTime(event.getStartDate()).equals(DateUtil.todayOfCopyTime(startDate))) {
                        startDate = DateUtil.copyTime(event.getStartDate(), startDate);
                        for (int j = 0, len = event.getRecurrence().length; j < len; j++) {
                            String str = event.getRecurrence()[j];
                            if (str.startsWith("RRULE")) {
                                String startDateStr = DateUtil.formatRRule(startDate);
                                Pattern pattern = Pattern.compile(";DTSTART=(\\w+)");
                                Matcher matcher = pattern.matcher(str);
                                if (matcher.find()) {
                                    event.getRecurrence()[j] = matcher.replaceFirst(";DTSTART=" + startDateStr);
                                }

                                break;
                            }
                        }
                    }

                    Date date;
                    DateIterator iterator = DateIteratorFactory.createDateIterator(
                            rRuleStringBuilder.toString(), startDate, TimeZone.getTimeZone("UTC"), true);
                    while (iterator.hasNext()) {
                        date = iterator.next();
                        if (date.compareTo(DateUtil.getStartOfDate(new Date())) < 0) {
                            continue;
                        }
                        // When a cut-off applies, an occurrence past it stops the loop before any
                        // clone is made.
                        if(!generateOnly && date.compareTo(endDate) > 0) {
                            break;
                        }

                        try {
                            Event event1 = event.deepClone();

                            Date startTime = event1.getStartDate();
                            Date endTime = event1.getEndDate();
                            long duration = endTime.getTime() - startTime.getTime();

                            // New start from DateUtil.copyTime with the occurrence date, and end
                            // from the original duration, as in getFirstOccurEventOfRepeatEvents.
                            startTime = DateUtil.copyTime(startTime, date);
                            endTime = new Date(startTime.getTime() + duration);

                            event1.setStartDate(startTime);
                            event1.setEndDate(endTime);

                            instanceEvent.add(event1);
                            if(!generateOnly) {
                                if(date.compareTo(endDate) > 0) {
                                    break;
                                }
                            }else{
                                // only the first upcoming instance is needed
                                break;
                            }
                        } catch (Exception e) {
                            // A failed clone or an event missing a date loses only this
                            // occurrence; the loop goes on, unless only the first was wanted.
                            e.printStackTrace();
                            if (generateOnly) {
                                break;
                            }
                        }
                    }
                }
            }
        }

        return instanceEvent;
    }

    /**
     * Returns true only when the event start equals, to the millisecond, the DTSTART of the last
     * RRULE line that has one. This is the same test deleteFollowingEventsInRecurrence uses to
     * delete the whole event.
     */
    public boolean shouldHandleWholeEvent(String[] rRules, Date eventStartTime) {
        Date rRuleStartTime = null;
        // A null rule array throws here, outside the try. A null start time or an unparsable
        // DTSTART inside the try is caught and gives false.
        ArrayList<String> recurrence = new ArrayList<>(Arrays.asList(rRules));
        try {
            String str;
            for (int i = 0, len = recurrence.size(); i < len; i++) {
                str = recurrence.get(i);
                if (str.startsWith("RRULE")) {
                    Pattern startPattern = Pattern.compile("DTSTART=(\\w+)");
                    Matcher matcher = startPattern.matcher(str);
                    if (matcher.find()) {
                        String startDateStr = matcher.group(1);
                        rRuleStartTime = DateUtil.parseRRule(startDateStr);
                    }
                }
            }

            if (eventStartTime.equals(rRuleStartTime)) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Keeps events that have both dates and end strictly after they start and strictly after the
     * start of today; null in gives null out. Example: an event ending exactly at today's midnight
     * is dropped.
     */
    public List<Event> filterAndSortEvents(List<Event> events){
        List<Event> eventList;
        if(events == null){
            eventList = null;
        }else {
            eventList = new ArrayList<>();
            Date dateStart = DateUtil.getStartOfDate(new Date());
            for (Event e : events) {
                if (e.getStartDate() == null
                        || e.getEndDate() == null
                        || !e.getEndDate().after(e.getStartDate())
                        || !e.getEndDate().after(dateStart)) {
                    continue;
                }
                eventList.add(e);
            }

            // Sorts by start ascending, the opposite order to the range queries above, which put
            // the latest first.
            Collections.sort(eventList, (lhs, rhs) -> {
                Date d1 = lhs.getStartDate();
                Date d2 = rhs.getStartDate();
                return (d1 != null && d2 != null) ? d1.compareTo(d2) : 0;
            });
        }
        return eventList;
    }
}
