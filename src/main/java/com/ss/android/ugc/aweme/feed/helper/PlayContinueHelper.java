package com.ss.android.ugc.aweme.feed.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Whether a feed opened to continue a video already playing (its intent's "extra_continue_play")
 * keeps that video playing on the first page change.
 */
public final class PlayContinueHelper {
    public static final String EXTRA_CONTINUE_PLAY = "extra_continue_play";

    private PlayContinueHelper() {
    }

    public static boolean shouldContinuePlay(Activity activity) {
        Intent intent = activity == null ? null : activity.getIntent();
        return intent != null && intent.getBooleanExtra(EXTRA_CONTINUE_PLAY, false);
    }
}
