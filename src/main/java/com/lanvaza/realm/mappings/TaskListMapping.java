/*
 * Converts TaskList models to RealmTaskList objects and back for local storage. Stage ids travel
 * as a RealmList of RealmString wrappers, and created and updated as epoch milliseconds. Title,
 * description, the archive and hidden flags, position, and the total, done, undone, expired and
 * recent counts are copied directly. Reading returns null for anything that is not a
 * RealmTaskList.
 */
package com.lanvaza.realm.mappings;

import com.lanvaza.model.TaskList;
import com.lanvaza.realm.RealmMapping;
import com.lanvaza.realm.objects.RealmString;
import com.lanvaza.realm.objects.RealmTaskList;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

public class TaskListMapping implements RealmMapping<TaskList> {

    @Override
    public RealmObject createRealmObject(TaskList taskList) {
        RealmTaskList realmTaskList = new RealmTaskList();
        realmTaskList.set_id(taskList.get_id());
        realmTaskList.set_creatorId(taskList.get_creatorId());
        realmTaskList.set_projectId(taskList.get_projectId());
        realmTaskList.setTitle(taskList.getTitle());
        // Each stage id becomes one RealmString, in array order. A null array leaves stageIds
        // unset, while an empty one stores an empty list.
        if (taskList.getStageIds() != null) {
            RealmList<RealmString> realmStrings = new RealmList<>();
            for (String string : taskList.getStageIds()) {
                realmStrings.add(new RealmString(string));
            }
            realmTaskList.setStageIds(realmStrings);
        }
        // Null dates are not written, and the read side maps a stored 0 back to null.
        if (taskList.getUpdated() != null) {
            realmTaskList.setUpdated(taskList.getUpdated().getTime());
        }
        if (taskList.getCreated() != null) {
            realmTaskList.setCreated(taskList.getCreated().getTime());
        }
        realmTaskList.setIsArchived(taskList.isArchived());
        realmTaskList.setDescription(taskList.getDescription());
        // The counts are copied as given. Nothing here checks that done and undone add up to the
        // total.
        realmTaskList.setTotalCount(taskList.getTotalCount());
        realmTaskList.setDoneCount(taskList.getDoneCount());
        realmTaskList.setUndoneCount(taskList.getUndoneCount());
        realmTaskList.setExpiredCount(taskList.getExpiredCount());
        realmTaskList.setRecentCount(taskList.getRecentCount());
        realmTaskList.setHasHidden(taskList.isHasHidden());
        realmTaskList.setPos(taskList.getPos());
        return realmTaskList;
    }

    @Override
    public TaskList createObjectFromRealm(RealmObject realmObject) {
        TaskList taskList = null;
        // instanceof rejects both null and other RealmObject types, leaving the result null.
        if (realmObject instanceof RealmTaskList) {
            RealmTaskList realmTaskList = (RealmTaskList) realmObject;
            taskList = new TaskList();
            taskList.set_id(realmTaskList.get_id());
            taskList.set_creatorId(realmTaskList.get_creatorId());
            taskList.set_projectId(realmTaskList.get_projectId());
            taskList.setTitle(realmTaskList.getTitle());
            // Rebuilds the stage id array with one slot per stored entry, in list order. For
            // example, a list of two RealmStrings gives a two-element array.
            String[] strings = new String[realmTaskList.getStageIds().size()];
            for (int i = 0; i < strings.length; i++) {
                strings[i] = realmTaskList.getStageIds().get(i).getValue();
            }
            taskList.setStageIds(strings);
            // A stored 0 becomes null, so a task list with no updated or created date keeps them
            // null after a round trip.
            taskList.setUpdated(realmTaskList.getUpdated() != 0 ? new Date(realmTaskList.getUpdated()) : null);
            taskList.setCreated(realmTaskList.getCreated() != 0 ? new Date(realmTaskList.getCreated()) : null);
            taskList.setArchived(realmTaskList.isArchived());
            taskList.setDescription(realmTaskList.getDescription());
            taskList.setTotalCount(realmTaskList.getTotalCount());
            taskList.setDoneCount(realmTaskList.getDoneCount());
            taskList.setUndoneCount(realmTaskList.getUndoneCount());
            taskList.setExpiredCount(realmTaskList.getExpiredCount());
            taskList.setRecentCount(realmTaskList.getRecentCount());
            taskList.setHasHidden(realmTaskList.isHasHidden());
            taskList.setPos(realmTaskList.getPos());
        }
        return taskList;
    }
}
