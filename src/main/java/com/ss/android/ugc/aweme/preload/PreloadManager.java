package com.ss.android.ugc.aweme.preload;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Warms a page up before it opens: the page's class is loaded and initialised on a background
 * thread, so that its first open does not wait for it. Pages are asked for by name.
 */
public final class PreloadManager {
    private static final PreloadManager INSTANCE = new PreloadManager();
    private static final Map<String, String> PAGES =
            Collections.singletonMap("ChooseCover", ChooseCoverActivity.class.getName());

    private final Executor executor = Executors.newSingleThreadExecutor();

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    /** A name that is no known page is left alone. */
    public void preload(Context context, String pageName) {
        String className = PAGES.get(pageName);
        if (className == null || context == null) {
            return;
        }
        ClassLoader loader = context.getClassLoader();
        executor.execute(() -> {
            try {
                Class.forName(className, true, loader);
            } catch (ClassNotFoundException ignored) {
                // the page is not in this build: nothing to warm
            }
        });
    }
}
