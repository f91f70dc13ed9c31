package com.lanvaza.plant.agent;

import com.squareup.otto.Bus;

/**
 * The app's one event bus. Events are posted and delivered on the main thread.
 */
public class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
