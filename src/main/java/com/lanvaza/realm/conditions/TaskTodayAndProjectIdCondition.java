/*
 * Builds a query for a project's tasks that have a due date before the end of the current day.
 */
package com.lanvaza.realm.conditions;

import com.lanvaza.realm.objects.RealmTask;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TaskTodayAndProjectIdCondition implements Condition<RealmTask> {
    private String projectId;

    public TaskTodayAndProjectIdCondition(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public RealmQuery<RealmTask> getQuery(Realm realm) {
        // The calendar starts at the current instant in the default time zone. The time is then
        // set to 23:59:59, while milliseconds keep their current value.
        final Calendar todayCal = new GregorianCalendar();
        todayCal.set(Calendar.HOUR_OF_DAY, 23);
        todayCal.set(Calendar.MINUTE, 59);
        todayCal.set(Calendar.SECOND, 59);
        // Tasks with dueDate 0 are excluded. Done tasks and tasks due on earlier days are not
        // filtered out, so every earlier due date matches too.
        return realm.where(RealmTask.class).equalTo("_projectId", projectId).notEqualTo("dueDate", 0).lessThan("dueDate", todayCal.getTime().getTime());
    }
}
