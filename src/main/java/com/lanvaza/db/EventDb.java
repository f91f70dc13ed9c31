/*
 * Event store adding lookup and deletion by id, plus list reads by involved member or project,
 * each taking a month start date, and bulk deletion by member or project.
 */
package com.lanvaza.db;

import com.lanvaza.model.Event;

import java.util.Date;
import java.util.List;

public interface EventDb extends BaseDb<Event> {
    Event getEventById(String eventId);

    /**
     * The due-date and start-date variants take the same member id and date inputs.
     */
    List<Event> getSortedMyInvolvedEventsWithDueDate(String involveMemberId, Date monthStartDate);

    List<Event> getSortedMyInvolvedEventsWithStartDate(String involveMemberId, Date monthStartDate);

    List<Event> getSortedEventsInProjectWithStartDate(String projectId, Date monthStartDate);

    void deleteMyInvolvedEvents(String involveMemberId);

    void deleteEventsInProject(String projectId);

    void deleteEventById(String eventId);
}
