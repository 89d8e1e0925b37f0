package com.dallevex.MPMhikesPresentation.base;

import org.greenrobot.eventbus.EventBus;

/**
 * The one event bus of the hikes presentation: EventBus's default bus.
 */
public class GlobalBus {

    /**
     * Every caller gets the same process-wide instance, so registrations and posts meet on one
     * bus.
     */
    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
