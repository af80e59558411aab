// Stands in for AndroidEventBus' EventBus.
package org.simple.eventbus;

import java.util.ArrayList;
import java.util.List;

/** Keeps the registered objects; the app posts no events. */
public final class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> mSubscribers = new ArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }
}
