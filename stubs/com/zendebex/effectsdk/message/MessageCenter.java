// Stand-in for the zendebex effect SDK (no native effect engine runs here): the bus on which the
// effect engine tells its listeners of effect events (type, two arguments, a message). The
// listeners are kept; the engine here sends no events.
package com.zendebex.effectsdk.message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageCenter {
    public interface Listener {
        void onMessageReceived(int messageType, int arg1, int arg2, String message);
    }

    private static final List<Listener> LISTENERS = new CopyOnWriteArrayList<>();

    private MessageCenter() {
    }

    /** The bus needs no set-up here. */
    public static void init() {
    }

    public static void addListener(Listener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }
}
