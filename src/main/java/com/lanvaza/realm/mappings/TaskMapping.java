/*
 * Converts a Task model to and from its RealmTask storage form through the two methods of the
 * RealmMapping contract. createRealmObject builds a new RealmTask from a Task. It turns each Date
 * into epoch milliseconds, each string array into a RealmList of RealmString wrappers, and the
 * nested subtask count, likers and executor into new Realm objects. createObjectFromRealm reverses
 * each step into a new Task. The methods share no state, so one instance can serve any number of
 * conversions. A null on the model side is skipped on write, and a stored 0 or an absent nested
 * object reads back as null or unset.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.account.model.SimpleUser;
import com.lanvaza.model.Task;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmSimpleUser;
import com.lanvaza.realm.objects.RealmString;
import com.lanvaza.realm.objects.RealmSubtaskCount;
import com.lanvaza.realm.objects.RealmTask;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class TaskMapping implements RealmMapping<Task> {

    /**
     * Copies the Task's fields onto a new RealmTask without changing the Task. The object must not
     * be null, because its getters are called without a check.
     */
    @Override
    public RealmObject createRealmObject(Task object) {
        RealmTask realmTask = new RealmTask();
        realmTask.set_id(object.get_id());
        realmTask.set_creatorId(object.get_creatorId());
        realmTask.set_executorId(object.get_executorId());
        realmTask.set_projectId(object.get_projectId());
        realmTask.set_tasklistId(object.get_tasklistId());
        realmTask.setIsRedo(object.isRedo());
        realmTask.set_stageId(object.get_stageId());
        realmTask.setVisible(object.getVisible());
        // Each Date is stored as milliseconds since the epoch, so a Date 1000 ms after the epoch
        // is stored as 1000. A null Date is skipped and its setter is never called;
        // createObjectFromRealm reads a stored 0 as null.
        if (object.getUpdated() != null) realmTask.setUpdated(object.getUpdated().getTime());
        if (object.getCreated() != null) realmTask.setCreated(object.getCreated().getTime());
        realmTask.setIsArchived(object.isArchived());
        realmTask.setStartOnToday(object.isStartOnToday());
        realmTask.setIsDone(object.isDone());
        realmTask.setSource(object.getSource());
        realmTask.setPriority(object.getPriority());
        if (object.getStartDate() != null) realmTask.setStartDate(object.getStartDate().getTime());
        if (object.getDueDate() != null) realmTask.setDueDate(object.getDueDate().getTime());
        if (object.getAccomplished() != null) realmTask.setAccomplished(object.getAccomplished().getTime());
        realmTask.setNote(object.getNote());
        realmTask.setContent(object.getContent());
        realmTask.setCommentsCount(object.getCommentsCount());
        realmTask.setPos(object.getPos());
        // Each string array becomes a new RealmList of RealmString wrappers in the same order, so
        // recurrence {"a","b"} gives a two-element list holding "a" then "b". A null array is
        // skipped entirely, while an empty array yields an empty list.
        if (object.getRecurrence() != null) {
            RealmList<RealmString> recurrences = new RealmList<>();
            for (String recurrence : object.getRecurrence()) {
                recurrences.add(new RealmString(recurrence));
            }
            realmTask.setRecurrence(recurrences);
        }
        if (object.getSubtaskIds() != null) {
            RealmList<RealmString> subTaskIds = new RealmList<>();
            for (String subTaskId : object.getSubtaskIds()) {
                subTaskIds.add(new RealmString(subTaskId));
            }
            realmTask.setSubtaskIds(subTaskIds);
        }
        if (object.getInvolveMembers() != null) {
            RealmList<RealmString> involveMembers = new RealmList<>();
            for (String memberId : object.getInvolveMembers())
                involveMembers.add(new RealmString(memberId));
            realmTask.setInvolveMembers(involveMembers);
        }
        if (object.getTagIds() != null) {
            RealmList<RealmString> tagIds = new RealmList<>();
            for (String tagId : object.getTagIds())
                tagIds.add(new RealmString(tagId));
            realmTask.setTagIds(tagIds);
        }
        // The subtask count is copied into a new RealmSubtaskCount carrying only done and total,
        // so the Realm side never holds the model's object.
        if (object.getSubtaskCount() != null) {
            RealmSubtaskCount subtaskCount = new RealmSubtaskCount();
            subtaskCount.setDone(object.getSubtaskCount().getDone());
            subtaskCount.setTotal(object.getSubtaskCount().getTotal());
            realmTask.setSubtaskCount(subtaskCount);
        }
        realmTask.setIsLike(object.isLike());
        realmTask.setLikesCount(object.getLikesCount());
        // Each liker keeps its id, name and avatar URL in a new RealmSimpleUser. This is what lets
        // createObjectFromRealm rebuild full SimpleUser objects later.
        if (object.getLikesGroup() != null) {
            RealmList<RealmSimpleUser> likesGroup = new RealmList<>();
            for (SimpleUser simpleUser : object.getLikesGroup())
                likesGroup.add(new RealmSimpleUser(simpleUser.get_id(), simpleUser.getName(), simpleUser.getAvatarUrl()));
            realmTask.setLikesGroup(likesGroup);
        }
        realmTask.setIsFavorite(object.isFavorite());
        realmTask.setAttachmentsCount(object.getAttachmentsCount());
        realmTask.setObjectlinksCount(object.getObjectlinksCount());

        realmTask.setRedo(object.isRedo());
        realmTask.setDone(object.isDone());
        realmTask.setLike(object.isLike());
        realmTask.setFavorite(object.isFavorite());
        // The executor is copied field by field only when present. With no executor, the
        // RealmTask's executor is never set, and the read side then leaves the Task's executor
        // unset.
        SimpleUser executor = object.getExecutor();
        if (executor != null) {
            RealmSimpleUser realmExecutor = new RealmSimpleUser();
            realmExecutor.set_id(executor.get_id());
            realmExecutor.setName(executor.getName());
            realmExecutor.setAvatarUrl(executor.getAvatarUrl());
            realmTask.setExecutor(realmExecutor);
        }
        return realmTask;
    }

    /**
     * Rebuilds a Task from a RealmTask. For any other object, null included, the instanceof test
     * fails and the method returns null.
     */
    @Override
    public Task createObjectFromRealm(RealmObject realmObject) {
        Task object = null;
        if (realmObject instanceof RealmTask) {
            RealmTask realmTask = (RealmTask) realmObject;
            object = new Task();
            object.set_id(realmTask.get_id());
            object.set_creatorId(realmTask.get_creatorId());
            object.set_executorId(realmTask.get_executorId());
            object.set_projectId(realmTask.get_projectId());
            object.set_tasklistId(realmTask.get_tasklistId());
            object.setRedo(realmTask.isRedo());
            object.set_stageId(realmTask.get_stageId());
            object.setVisible(realmTask.getVisible());
            // A stored 0 means no date and becomes null; any other value becomes a Date with that
            // millisecond count, so 1000 gives a Date 1000 ms after the epoch.
            object.setStartDate(realmTask.getStartDate() != 0 ? new Date(realmTask.getStartDate()) : null);
            object.setUpdated(realmTask.getUpdated() != 0 ? new Date(realmTask.getUpdated()) : null);
            object.setCreated(realmTask.getCreated() != 0 ? new Date(realmTask.getCreated()) : null);
            object.setIsArchived(realmTask.isArchived());
            object.setStartOnToday(realmTask.isStartOnToday());
            object.setDone(realmTask.isDone());
            object.setSource(realmTask.getSource());
            object.setPriority(realmTask.getPriority());
            object.setDueDate(realmTask.getDueDate() != 0 ? new Date(realmTask.getDueDate()) : null);
            object.setAccomplished(realmTask.getAccomplished() != 0 ? new Date(realmTask.getAccomplished()) : null);
            object.setNote(realmTask.getNote());
            object.setContent(realmTask.getContent());
            object.setCommentsCount(realmTask.getCommentsCount());
            object.setPos(realmTask.getPos());
            // Each RealmList is copied into a string array of the same length, index by index, so
            // order is kept. A list of two RealmStrings "a","b" gives {"a","b"}, and an empty list
            // gives an empty array rather than null.
            String[] recur = new String[realmTask.getRecurrence().size()];
            for (int i = 0; i < recur.length; i++) {
                recur[i] = realmTask.getRecurrence().get(i).getValue();
            }
            object.setRecurrence(recur);
            String[] subtaskIds = new String[realmTask.getSubtaskIds().size()];
            for (int i = 0; i < subtaskIds.length; i++) {
                subtaskIds[i] = realmTask.getSubtaskIds().get(i).getValue();
            }
            object.setSubtaskIds(subtaskIds);
            String[] involveMembers = new String[realmTask.getInvolveMembers().size()];
            for (int i = 0; i < involveMembers.length; i++) {
                involveMembers[i] = realmTask.getInvolveMembers().get(i).getValue();
            }
            object.setInvolveMembers(involveMembers);
            String[] tagIds = new String[realmTask.getTagIds().size()];
            for (int i = 0; i < tagIds.length; i++) {
                tagIds[i] = realmTask.getTagIds().get(i).getValue();
            }
            object.setTagIds(tagIds);
            // The subtask count is set only when a stored RealmSubtaskCount exists, and total and
            // done are copied into a new Task.SubtaskCount.
            if (realmTask.getSubtaskCount() != null) {
                Task.SubtaskCount subtaskCount = new Task.SubtaskCount();
                subtaskCount.setTotal(realmTask.getSubtaskCount().getTotal());
                subtaskCount.setDone(realmTask.getSubtaskCount().getDone());
                object.setSubtaskCount(subtaskCount);
            }
            object.setLike(realmTask.isLike());
            object.setLikesCount(realmTask.getLikesCount());
            // Likers come back as new SimpleUser objects, one per list entry in list order, each
            // built from the stored id, name and avatar URL.
            SimpleUser[] likesGroup = new SimpleUser[realmTask.getLikesGroup().size()];
            for (int i = 0; i < realmTask.getLikesGroup().size(); i++) {
                RealmSimpleUser realmSimpleUser = realmTask.getLikesGroup().get(i);
                likesGroup[i] = new SimpleUser(realmSimpleUser.get_id(), realmSimpleUser.getName(), realmSimpleUser.getAvatarUrl());
            }
            object.setLikesGroup(likesGroup);
            object.setIsFavorite(realmTask.isFavorite());
            object.setAttachmentsCount(realmTask.getAttachmentsCount());
            object.setObjectlinksCount(realmTask.getObjectlinksCount());
            // The executor is rebuilt as a new SimpleUser only when one was stored; otherwise
            // setExecutor is not called.
            RealmSimpleUser realmExecutor = realmTask.getExecutor();
            if (realmExecutor != null) {
                object.setExecutor(new SimpleUser(realmExecutor.get_id(), realmExecutor.getName(), realmExecutor.getAvatarUrl()));
            }
        }
        return object;
    }
}
