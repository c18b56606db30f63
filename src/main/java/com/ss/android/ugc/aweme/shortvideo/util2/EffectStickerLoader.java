package com.ss.android.ugc.aweme.shortvideo.util2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.List;

/**
 * Gets what the record screen is opened with ready before it opens: each piece that is loaded
 * (sticker, music, Mimoji) ends in a Bundle of extras for the record intent, and once all are in,
 * the intent carries them and is started. Its helpers (dialog listeners, fetch callables, the
 * continuations) check {@link #patchRedirect} as their loader step.
 */
public final class EffectStickerLoader {
    public static ChangeQuickRedirect patchRedirect;

    /** Where the effect platforms made for a load keep their files; null leaves the platform's own. */
    static File cacheDir;

    private EffectStickerLoader() {
    }

    /**
     * Puts the extras of each loaded piece into the intent and opens it from the activity. A piece
     * that brought nothing (an empty or missing Bundle) adds nothing.
     */
    public static void handleLoadResult(Activity activity, Intent intent, List results) {
        if (results != null) {
            for (Object result : results) {
                if (result instanceof Bundle) {
                    intent.putExtras((Bundle) result);
                }
            }
        }
        activity.startActivity(intent);
    }
}
