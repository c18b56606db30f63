package com.ss.android.ugc.aweme.shortvideo.edit;

import android.app.Activity;

/** What the edit and publish pages do when they lose what they run on. */
public final class EditPageHelper {
    private EditPageHelper() {
    }

    /** No signed-in user could be loaded: nothing can be published, so the page closes. */
    public static void handleEmptyUser(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
