package com.ss.android.ugc.aweme.lancet;

import android.view.View;

/**
 * Stand-in for the build-time view hooks (an instrumentation library): views report their
 * detach here after their own handling. No hook is woven into this build, so a report ends here.
 */
public final class ViewHook {
    private ViewHook() {
    }

    public static void onDetach(View view) {
    }

    public static void onViewDetached(View view) {
        onDetach(view);
    }
}
