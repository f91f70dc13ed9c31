/*
 * Fetches the user's recent items and today's counts from a UserRepo. It also sorts a mixed list
 * of MeData items in place. Two tasks are ordered by due date, then start date, then creation
 * date, with dated tasks ahead of undated ones. Events sort by start date against each other and
 * after every non-event item.
 */
package com.lanvaza.logic;

import com.lanvaza.model.Event;
import com.lanvaza.model.MeData;
import com.lanvaza.model.Task;
import com.lanvaza.model.response.MeCount;
import com.lanvaza.repo.RepoFactory;
import com.lanvaza.repo.UserRepo;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.Observable;

public class MeLogic {

    private UserRepo userRepo = RepoFactory.createUserRepo();

    public Observable<List<MeData>> getRecents(String userId, String endDate) {
        // UserRepo.getRecents takes the end date first, so the arguments are passed in the reverse
        // of this method's order.
        return userRepo.getRecents(endDate, userId);
    }

    public Observable<MeCount> getTodayCounts() {
        return userRepo.getTodayCounts();
    }

    private static int compareTask(Task task1, Task task2) {
        // Stays 1 only when the first task lacks a due date (or, on equal due dates, a start date)
        // that the second has. In that case the undated task sorts after the dated one.
        int result = 1;
        Date dueDate1 = task1.getDueDate();
        Date dueDate2 = task2.getDueDate();
        Date startDate1 = task1.getStartDate();
        Date startDate2 = task2.getStartDate();
        Date createDate1 = task1.getCreated();
        Date createDate2 = task2.getCreated();

        // Holds when both due dates exist or both are null. Example: due Mon against due Tue
        // reaches the after() test and gives -1, so the earlier due date sorts first.
        if ((dueDate1 != null && dueDate2 != null) || dueDate1 == dueDate2) {
            if (dueDate1 == null || dueDate1.equals(dueDate2)) {
                // 如果到期时间相同，比较开始时间，再比较创建时间
                if ((startDate1 != null && startDate2 != null) || startDate1 == startDate2) {
                    if (startDate1 == null || startDate1.equals(startDate2)) {
                        result = createDate1.compareTo(createDate2);
                    } else {
                        result = startDate1.after(startDate2) ? 1 : -1;
                    }
                } else if (startDate1 != null) {
                    result = -1;
                }
            } else {
                result = dueDate1.after(dueDate2) ? 1 : -1;
            }
        } else if (dueDate1 != null) {
            // Only the first task has a due date, so it sorts ahead.
            result = -1;
        }

        return result;
    }

    private static int compareEvent(Event event1, Event event2) {
        // Ascending by start date.
        return event1.getStartDate().compareTo(event2.getStartDate());
    }


    public static void sortMeData(List<MeData> meDatas) {
        Collections.sort(meDatas, (MeData data1, MeData data2) -> {
            int result = 1;
            // Task objects are compared only when both items are tasks. A task against an item
            // that is neither task nor event falls to the last branch and counts as equal.
            if ("task".equals(data1.getType()) && "task".equals(data2.getType())) {
                result = compareTask((Task) data1.getObject(), (Task) data2.getObject());
            } else if ("event".equals(data1.getType())) {
                if ("event".equals(data2.getType())) {
                    result = compareEvent((Event) data1.getObject(), (Event) data2.getObject());
                }
            } else if ("event".equals(data2.getType())) {
                // data1 is known not to be an event here, so this check never holds and the
                // non-event data1 always sorts before the event.
                if ("event".equals(data1.getType())) {
                    result = compareEvent((Event) data1.getObject(), (Event) data2.getObject());
                } else {
                    result = -1;
                }
            } else {
                // 因为是稳定排序算法，那么两个 MeData 都不是 Task 或者 Event 时不需要去排序。
                result = 0;
            }
            return result;
        });
    }
}
