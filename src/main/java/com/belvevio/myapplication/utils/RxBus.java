/*
 * Keeps lists of callbacks by string tag in one shared instance.
 */
package com.belvevio.myapplication.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers each posted event to the callbacks registered for its tag, on the posting thread.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Map<String, List<Callback>> callbacks = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /**
     * Creates the tag's list on first use. Registering the same callback twice adds it twice, and
     * it is then called twice per event.
     */
    public synchronized void register(String tag, Callback callback) {
        if (!callbacks.containsKey(tag)) {
            callbacks.put(tag, new ArrayList<Callback>());
        }
        callbacks.get(tag).add(callback);
    }

    public synchronized void unregister(String tag, Callback callback) {
        if (callbacks.containsKey(tag)) {
            // List.remove drops only the first matching entry. An unknown tag or callback is
            // ignored.
            callbacks.get(tag).remove(callback);
        }
    }

    public void post(String tag, Object event) {
        List<Callback> receivers;
        synchronized (this) {
            // The list is copied under the lock and the callbacks run outside it. A callback may
            // then register or unregister during delivery without changing this pass, and a tag
            // with no callbacks delivers nothing.
            receivers = callbacks.containsKey(tag) ? new ArrayList<>(callbacks.get(tag)) : new ArrayList<Callback>();
        }
        for (Callback callback : receivers) {
            callback.onEvent(event);
        }
    }

    public interface Callback {
        void onEvent(Object event);
    }
}
