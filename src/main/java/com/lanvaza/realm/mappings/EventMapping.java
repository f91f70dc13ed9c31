/*
 * Converts an Event to and from its RealmEvent storage form, field by field, so an event can be
 * written to a Realm database and read back. Dates are stored as epoch milliseconds and string
 * arrays as RealmList entries of RealmString. Liked users are stored as RealmSimpleUser rows that
 * keep id, name and avatar URL, and reminders as RealmReminder rows that keep only minutes. The
 * two methods mirror each other: each field written by createRealmObject is read by
 * createObjectFromRealm, and a stored date of 0 comes back as null.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Event;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmEvent;
import com.lanvaza.realm.objects.RealmReminder;
import com.lanvaza.realm.objects.RealmSimpleUser;
import com.lanvaza.realm.objects.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class EventMapping implements RealmMapping<Event> {
    /**
     * Builds a fresh RealmEvent from the event and returns it without writing anything to a
     * database, so the caller decides when and how it is saved.
     */
    @Override
    public RealmObject createRealmObject(Event object) {
        RealmEvent realmEvent = new RealmEvent();
        realmEvent.set_id(object.get_id());
        // Recurrence rules are copied one string per RealmString, in the same order; when the
        // event has none, the realm list setter is skipped rather than given an empty list.
        if (object.getRecurrence() != null) {
            RealmList<RealmString> predicate = new RealmList<>();
            for (String str : object.getRecurrence()) {
                predicate.add(new RealmString(str));
            }
            realmEvent.setRecurrence(predicate);
        }
        realmEvent.set_creatorId(object.get_creatorId());
        realmEvent.set_projectId(object.get_projectId());
        realmEvent.set_sourceId(object.get_sourceId());
        realmEvent.setContent(object.getContent());
        // Each Date is stored as epoch milliseconds through getTime(). A null date skips the
        // setter, so an end date of 1,500,000,000,000 ms is stored as that long, while a missing
        // one leaves the field as it was.
        if (object.getEndDate() != null) {
            realmEvent.setEndDate(object.getEndDate().getTime());
        }
        realmEvent.setLocation(object.getLocation());
        if (object.getSourceDate() != null) {
            realmEvent.setSourceDate(object.getSourceDate().getTime());
        }
        if (object.getStartDate() != null) {
            realmEvent.setStartDate(object.getStartDate().getTime());
        }
        realmEvent.setTitle(object.getTitle());
        if (object.getUpdated() != null) {
            realmEvent.setUpdated(object.getUpdated().getTime());
        }
        if (object.getCreated() != null) {
            realmEvent.setCreated(object.getCreated().getTime());
        }
        realmEvent.setIsDeleted(object.isDeleted());
        realmEvent.setVisible(object.getVisible());
        realmEvent.setIsArchived(object.isArchived());
        if (object.getInvolveMembers() != null) {
            RealmList<RealmString> involveMembers = new RealmList<>();
            for (String str : object.getInvolveMembers()) {
                involveMembers.add(new RealmString(str));
            }
            realmEvent.setInvolveMembers(involveMembers);
        }
        if (object.getTagIds() != null) {
            RealmList<RealmString> tagIds = new RealmList<>();
            for (String tagId : object.getTagIds()) {
                tagIds.add(new RealmString(tagId));
            }
            realmEvent.setTagIds(tagIds);
        }
        realmEvent.setStatus(object.getStatus());

        realmEvent.setIsLike(object.isLike());
        realmEvent.setLikesCount(object.getLikesCount());

        // Liked users keep id, name and avatar URL, so createObjectFromRealm can rebuild full
        // SimpleUser objects; PostMapping keeps only the ids.
        if (object.getLikesGroup() != null) {
            RealmList<RealmSimpleUser> realmSimpleUsers = new RealmList<>();
            for (SimpleUser simpleUser : object.getLikesGroup()) {
                realmSimpleUsers.add(new RealmSimpleUser(simpleUser.get_id(), simpleUser.getName(),
                        simpleUser.getAvatarUrl()));
            }
            realmEvent.setLikesGroup(realmSimpleUsers);
        }
        realmEvent.setIsFavorite(object.isFavorite());
        // Each reminder is reduced to its minutes value, which is all that createObjectFromRealm
        // later passes back to the Event.Reminder constructor.
        if (object.getReminders() != null) {
            RealmList<RealmReminder> realmReminders = new RealmList<>();
            for (Event.Reminder reminder : object.getReminders()) {
                realmReminders.add(new RealmReminder(reminder.getMinutes()));
            }
            realmEvent.setReminders(realmReminders);
        }
        return realmEvent;
    }

    /**
     * Returns null when given anything other than a RealmEvent, so callers must check the result;
     * otherwise it builds a new Event from the fields that createRealmObject wrote.
     */
    @Override
    public Event createObjectFromRealm(RealmObject realmObject) {
        Event event = null;
        if (realmObject instanceof RealmEvent) {
            RealmEvent realmEvent = (RealmEvent) realmObject;
            event = new Event();
            event.set_id(realmEvent.get_id());
            // Each realm list becomes a plain array of the same length and order, so index i of
            // the array holds entry i of the list; an empty list gives an empty array, not null.
            String[] predicate = new String[realmEvent.getRecurrence().size()];
            for (int i = 0; i < realmEvent.getRecurrence().size(); i++) {
                predicate[i] = realmEvent.getRecurrence().get(i).getValue();
            }
            event.setRecurrence(predicate);
            event.set_creatorId(realmEvent.get_creatorId());
            event.set_projectId(realmEvent.get_projectId());
            event.set_sourceId(realmEvent.get_sourceId());
            event.setContent(realmEvent.getContent());
            // A stored 0 is read as no date and becomes null. This matches writes that skipped
            // null dates, but it also means a Date at exactly epoch 0 comes back as null.
            event.setEndDate(realmEvent.getEndDate() != 0 ? new Date(realmEvent.getEndDate()) : null);
            event.setLocation(realmEvent.getLocation());
            event.setSourceDate(realmEvent.getSourceDate() != 0 ? new Date(realmEvent.getSourceDate()) : null);
            event.setStartDate(realmEvent.getStartDate() != 0 ? new Date(realmEvent.getStartDate()) : null);
            event.setTitle(realmEvent.getTitle());
            event.setUpdated(realmEvent.getUpdated() != 0 ? new Date(realmEvent.getUpdated()) : null);
            event.setCreated(realmEvent.getCreated() != 0 ? new Date(realmEvent.getCreated()) : null);
            event.setDeleted(realmEvent.isDeleted());
            event.setVisible(realmEvent.getVisible());
            event.setIsArchived(realmEvent.isArchived());
            String[] involveMembers = new String[realmEvent.getInvolveMembers().size()];
            for (int i = 0; i < realmEvent.getInvolveMembers().size(); i++) {
                involveMembers[i] = realmEvent.getInvolveMembers().get(i).getValue();
            }
            event.setInvolveMembers(involveMembers);
            String[] tagIds = new String[realmEvent.getTagIds().size()];
            for (int i = 0; i < realmEvent.getTagIds().size(); i++) {
                tagIds[i] = realmEvent.getTagIds().get(i).getValue();
            }
            event.setTagIds(tagIds);
            event.setStatus(realmEvent.getStatus());

            event.setIsLike(realmEvent.isLike());
            event.setLikesCount(realmEvent.getLikesCount());
            // Each RealmSimpleUser becomes a new SimpleUser built from the same id, name and
            // avatar URL, keeping list position.
            SimpleUser[] likesGroup = new SimpleUser[realmEvent.getLikesGroup().size()];
            for (int i = 0; i < realmEvent.getLikesGroup().size(); i++) {
                RealmSimpleUser realmSimpleUser = realmEvent.getLikesGroup().get(i);
                SimpleUser simpleUser = new SimpleUser(realmSimpleUser.get_id(), realmSimpleUser.getName(),
                        realmSimpleUser.getAvatarUrl());
                likesGroup[i] = simpleUser;
            }
            event.setLikesGroup(likesGroup);
            event.setIsFavorite(realmEvent.isFavorite());

            // Reminders are rebuilt from their stored minutes alone, one Event.Reminder per
            // RealmReminder in stored order.
            Event.Reminder[] reminder = new Event.Reminder[realmEvent.getReminders().size()];
            for (int i = 0; i < realmEvent.getReminders().size(); i++) {
                RealmReminder realmReminder = realmEvent.getReminders().get(i);
                Event.Reminder re = new Event.Reminder(realmReminder.getMinutes());
                reminder[i] = re;
            }
            event.setReminders(reminder);
        }
        return event;
    }
}
