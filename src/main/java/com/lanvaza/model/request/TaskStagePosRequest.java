/*
 * Carries a stage id and a float position, fixed at construction, with no accessors.
 */
package com.lanvaza.model.request;

public class TaskStagePosRequest {

    private String _stageId;
    private float pos;

    public TaskStagePosRequest(String _stageId, float pos) {
        this._stageId = _stageId;
        this.pos = pos;
    }
}
