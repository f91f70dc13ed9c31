/*
 * Stores Event objects through one DataManager built with EventMapping. Each lookup or targeted
 * delete wraps its arguments in a condition object and hands that to the manager. Sorted reads
 * also pass the Realm field name to order by. Deletes reuse the same condition classes as the
 * reads, so deleting by id removes the record that getEventById returns. The generic insert,
 * update, delete and clear methods pass straight through to the manager.
 */
package com.lanvaza.realm.db;

import com.lanvaza.db.EventDb;
import com.lanvaza.model.Event;
import com.lanvaza.realm.conditions.EventIdCondition;
import com.lanvaza.realm.conditions.EventMineCondition;
import com.lanvaza.realm.conditions.EventMineWithEndDateCondition;
import com.lanvaza.realm.conditions.EventMineWithStartDateCondition;
import com.lanvaza.realm.conditions.EventProjectIdAndStartDateCondition;
import com.lanvaza.realm.conditions.EventProjectIdCondition;
import com.lanvaza.realm.mappings.EventMapping;

import java.util.Date;
import java.util.List;

final class EventDbImpl implements EventDb {
    /**
     * Created once in the constructor and used by every method; its EventMapping converts between
     * Event and its Realm form.
     */
    private DataManager<Event> manager;

    public EventDbImpl() {
        manager = new DataManager<>(new EventMapping());
    }

    @Override
    public Event getEventById(String eventId) {
        return manager.querySingle(new EventIdCondition(eventId));
    }

    @Override
    public List<Event> getSortedMyInvolvedEventsWithDueDate(String userId, Date date) {
        // "endDate" is a Realm field name, so renaming that field breaks this sort. No Sort
        // direction is passed, unlike the history and post queries, which pass Sort.DESCENDING.
        return manager.query(new EventMineWithEndDateCondition(userId, date), "endDate");
    }

    @Override
    public List<Event> getSortedMyInvolvedEventsWithStartDate(String userId, Date date) {
        // Uses a different condition class from the due-date query, and orders by "startDate"
        // instead of "endDate".
        return manager.query(new EventMineWithStartDateCondition(userId, date), "startDate");
    }

    @Override
    public List<Event> getSortedEventsInProjectWithStartDate(String projectId, Date date) {
        // Filters by project instead of by user; it is ordered on the same "startDate" field as
        // the user query above.
        return manager.query(new EventProjectIdAndStartDateCondition(projectId, date), "startDate");
    }

    @Override
    public void deleteEventById(String eventId) {
        // Uses the same EventIdCondition as getEventById.
        manager.delete(new EventIdCondition(eventId));
    }

    @Override
    public void deleteEventsInProject(String projectId) {
        manager.delete(new EventProjectIdCondition(projectId));
    }

    @Override
    public void deleteMyInvolvedEvents(String userId) {
        // EventMineCondition takes only the user id and no date, unlike the dated conditions used
        // by the sorted reads.
        manager.delete(new EventMineCondition(userId));
    }

    @Override
    public void insertOrUpdate(Event object) {
        manager.insertOrUpdate(object);
    }

    @Override
    public void insertOrUpdateAsync(Event object) {
        manager.insertOrUpdateAsync(object);
    }

    @Override
    public void batchInsertOrUpdate(List<Event> objects) {
        manager.batchInsertOrUpdate(objects);
    }

    @Override
    public void batchInsertOrUpdateAsync(List<Event> objects) {
        manager.batchInsertOrUpdateAsync(objects);
    }

    @Override
    public void deleteSingle(Event object) {
        manager.deleteSingle(object);
    }

    @Override
    public void deleteSingleAsync(Event object) {
        manager.deleteSingleAsync(object);
    }

    @Override
    public void batchDelete(List<Event> objectList) {
        manager.batchDelete(objectList);
    }

    @Override
    public void batchDeleteAsync(List<Event> objectList) {
        manager.batchDeleteAsync(objectList);
    }

    @Override
    public void clearDb() {
        manager.clearDb();
    }
}
