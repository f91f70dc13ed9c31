/*
 * Marker event with no fields; the type itself is the only information.
 */
package com.lanvaza.plant.common.event;

public class LeavePlanEvent {
    public LeavePlanEvent() {
    }
}
