/*
 * Carries one stage id, given at construction and replaceable through set_stageId.
 */
package com.lanvaza.model.request;

public class TaskStageRequest {

    private String _stageId;

    public TaskStageRequest(String _stageId) {
        this._stageId = _stageId;
    }

    public String get_stageId() {
        return _stageId;
    }

    public void set_stageId(String _stageId) {
        this._stageId = _stageId;
    }
}
