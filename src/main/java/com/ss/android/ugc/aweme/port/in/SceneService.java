package com.ss.android.ugc.aweme.port.in;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The record screens that are open (each registers itself), so that the record flow can be
 * closed from outside them: {@link #closeRecord} finishes every one still open.
 */
public final class SceneService {
    private final Registry registry = new Registry();

    public Registry getRegistry() {
        return registry;
    }

    /** Closes the record flow: every registered screen that is still open finishes. */
    public void closeRecord() {
        registry.finishAll();
    }

    /** The open record screens, held weakly so that a closed one is not kept. */
    public static final class Registry {
        private final List<WeakReference<Activity>> activities = new ArrayList<>();

        public synchronized void register(Activity activity) {
            activities.add(new WeakReference<>(activity));
        }

        synchronized void finishAll() {
            for (WeakReference<Activity> ref : activities) {
                Activity activity = ref.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        }
    }
}
