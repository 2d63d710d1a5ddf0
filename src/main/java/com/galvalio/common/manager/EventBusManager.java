package com.galvalio.common.manager;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Registers and unregisters with the default EventBus. Both calls are safe to repeat.
 */
public class EventBusManager {

    /**
     * A subscriber without any @Subscribe method (in its class or superclasses) is left
     * unregistered instead of failing.
     */
    public static void registerEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            Log.i("EventBusManager", "not registered: " + e.getMessage());
        }
    }

    public static void unRegisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
