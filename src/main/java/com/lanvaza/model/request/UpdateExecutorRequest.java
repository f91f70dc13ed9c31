/*
 * Carries one executor id, set only by the constructor.
 */
package com.lanvaza.model.request;

public class UpdateExecutorRequest {
    private String _executorId;

    public UpdateExecutorRequest(String _executorId) {
        this._executorId = _executorId;
    }
}
