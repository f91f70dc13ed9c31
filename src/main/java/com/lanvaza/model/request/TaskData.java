/*
 * Task edit payload. clone copies the editable fields, and getComplementTask compares an original
 * with an edited copy to build a diff: changed fields carry the new value, unchanged strings and
 * arrays stay null, and unchanged dates or recurrence hold the FlagDate or FlagRecurrence markers.
 * Neither method copies executorName, executorAvator, involvedMemberList, pos or _ancestorId.
 */
package com.lanvaza.model.request;

import com.lanvaza.model.Member;
import com.lanvaza.utils.StringUtil;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TaskData implements Serializable {
    /**
     * getComplementTask puts this epoch instant, new Date(0), into a date field when both inputs
     * match. That keeps the case apart from null, which it produces only when the edited date is
     * null and the original date is not.
     */
    public static final Date FlagDate = new Date(0);
    /**
     * Recurrence marker that getComplementTask stores when both recurrence arrays are deeply
     * equal, including when both are null.
     */
    private static final String[] FlagRecurrence = {""};
    private String _tasklistId;
    private String content;
    private String _executorId;
    private String[] involveMembers;
    private Date startDate;
    private Date dueDate;
    private Integer priority;
    private String visible = MEMBERS;
    private String[] recurrence;
    private String note;
    private String _stageId;
    private String executorName;
    private String executorAvator;
    private List<Member> involvedMemberList;
    private static final String MEMBERS = "members";
    private static final String INVOLVES = "involves";
    /**
     * Boxed Float, so pos stays null until setPos is called.
     */
    private Float pos;
    private String _ancestorId;

    /**
     * Returns a new copy on each call. A diff's recurrence holds the original array, so an ==
     * check against this copy never matches, but Arrays.equals does.
     */
    public static String[] getFlagRecurrence() {
        return FlagRecurrence.clone();
    }

    public TaskData() {

    }

    /**
     * Shallow copy of the editable fields: the involveMembers and recurrence arrays and the Date
     * objects are shared with data, not duplicated.
     */
    public static TaskData clone(TaskData data) {
        TaskData result = new TaskData();
        result._tasklistId = data._tasklistId;
        result._stageId = data._stageId;
        result.content = data.content;
        result._executorId = data._executorId;
        result.involveMembers = data.involveMembers;
        result.startDate = data.startDate;
        result.dueDate = data.dueDate;
        result.priority = data.priority;
        result.visible = data.visible;
        result.recurrence = data.recurrence;
        result.note = data.note;
        return result;
    }

    /**
     * Starts from a new TaskData, so every field not assigned below keeps its default, null for
     * most fields and "members" for visible. Strings are compared with equalWithNull and arrays
     * with Arrays.deepEquals, and each is set only when it differs.
     */
    public static TaskData getComplementTask(TaskData task, TaskData taskData) {
        TaskData result = new TaskData();
        if (!StringUtil.equalWithNull(task.content, taskData.content)) {
            result.content = taskData.content;
        }
        if (!StringUtil.equalWithNull(task._executorId, taskData._executorId)) {
            result._executorId = taskData._executorId;
        }
        if (!StringUtil.equalWithNull(task._stageId, taskData._stageId)) {
            result._stageId = taskData._stageId;
        }
        if (!Arrays.deepEquals(task.involveMembers, taskData.involveMembers)) {
            result.involveMembers = taskData.involveMembers;
        }
        // Date rule, traced for dueDate: original D with edited D gives FlagDate; original D with
        // edited E gives E; null with null gives FlagDate; null with E gives E; D with null gives
        // null.
        if (task.dueDate != null && taskData.dueDate != null) {
            if (task.dueDate.equals(taskData.dueDate)) {
                result.dueDate = FlagDate;
            } else {
                result.dueDate = taskData.dueDate;
            }
        } else if (task.dueDate == null && taskData.dueDate == null) {
            result.dueDate = FlagDate;
        } else {
            result.dueDate = taskData.dueDate;
        }
        if (task.startDate != null && taskData.startDate != null) {
            if (task.startDate.equals(taskData.startDate)) {
                result.startDate = FlagDate;
            } else {
                result.startDate = taskData.startDate;
            }
        } else if (task.startDate == null && taskData.startDate == null) {
            result.startDate = FlagDate;
        } else {
            result.startDate = taskData.startDate;
        }
        // Integer.equals compares values, so an original priority of 3 and an edited 3 count as
        // unchanged even when they are separate boxed objects.
        if (!task.priority.equals(taskData.priority)) {
            result.priority = taskData.priority;
        }
        // When visible is unchanged, the result keeps the default "members" rather than null, so
        // the diff always carries a visibility.
        if (!StringUtil.equalWithNull(task.visible, taskData.visible)) {
            result.visible = taskData.visible;
        }

        // Unlike the string fields, an unchanged recurrence is set to FlagRecurrence. A null
        // recurrence in the result therefore means only that the edited array is null while the
        // original is not.
        if (!Arrays.deepEquals(task.recurrence, taskData.recurrence)) {
            result.recurrence = taskData.recurrence;
        } else {
            result.recurrence = FlagRecurrence;
        }
        if (!StringUtil.equalWithNull(task.note, taskData.note)) {
            result.note = taskData.note;
        }
        return result;
    }

    public String get_tasklistId() {
        return _tasklistId;
    }

    public void set_tasklistId(String _tasklistId) {
        this._tasklistId = _tasklistId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String get_executorId() {
        return _executorId;
    }

    public void set_executorId(String _executorId) {
        this._executorId = _executorId;
    }

    public String[] getInvolveMembers() {
        return involveMembers;
    }

    public void setInvolveMembers(String[] involveMembers) {
        this.involveMembers = involveMembers;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Integer getPriority() {
        return priority;
    }

    /**
     * The parameter is a primitive int, so a value set here is never null, even though the field
     * and getter are boxed.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getVisible() {
        return visible;
    }

    public void setVisible(String visible) {
        this.visible = visible;
    }

    public String[] getRecurrence() {
        return recurrence;
    }

    public void setRecurrence(String[] recurrence) {
        this.recurrence = recurrence;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;

    }

    public String get_stageId() {
        return _stageId;
    }

    public void set_stageId(String _stageId) {
        this._stageId = _stageId;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public List<Member> getInvolvedMemberList() {
        return involvedMemberList;
    }

    public void setInvolvedMemberList(List<Member> involvedMemberList) {
        this.involvedMemberList = involvedMemberList;
    }

    public String getExecutorAvator() {
        return executorAvator;
    }

    public void setExecutorAvator(String executorAvator) {
        this.executorAvator = executorAvator;
    }

    /**
     * Type 1 maps to "involves", and any other value maps to "members", the same mapping as in
     * PostData and WorkData.
     */
    public static String getVisibility(int type) {
        switch (type) {
            case 1:
                return INVOLVES;
            default:
                return MEMBERS;

        }
    }

    public float getPos() {
        return pos;
    }

    public void setPos(float pos) {
        this.pos = pos;
    }

    public String get_ancestorId() {
        return _ancestorId;
    }

    public void set_ancestorId(String _ancestorId) {
        this._ancestorId = _ancestorId;
    }
}
