/*
 * Static wrappers send posting and subscription through EventBus.getDefault(), so every caller
 * shares one bus.
 */
package com.ss.android.ugc.aweme.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: the default EventBus.
 */
public final class EventBus2 {
    private EventBus2() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        // Checking isRegistered first lets register be called repeatedly, since EventBus refuses
        // to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
