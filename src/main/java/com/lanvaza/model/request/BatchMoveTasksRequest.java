/*
 * Holds a set of task ids and the stage id they move to. The array is stored and returned as the
 * same reference, so later edits by the caller show through.
 */
package com.lanvaza.model.request;

public class BatchMoveTasksRequest {
    private String[] _taskIds;
    private String _newStageId;

    public String[] get_taskIds() {
        return _taskIds;
    }

    public void set_taskIds(String[] _taskIds) {
        this._taskIds = _taskIds;
    }

    public String get_newStageId() {
        return _newStageId;
    }

    public void set_newStageId(String _newStageId) {
        this._newStageId = _newStageId;
    }
}
