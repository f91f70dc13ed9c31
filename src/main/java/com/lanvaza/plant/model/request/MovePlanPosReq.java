/*
 * Request body carrying a single _nextId value set in the constructor, with no accessor.
 */
package com.lanvaza.plant.model.request;

public class MovePlanPosReq {

    private String _nextId;

    public MovePlanPosReq(String nextId) {
        _nextId = nextId;
    }
}
