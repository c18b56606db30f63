package com.ss.android.ugc.aweme.commercialize.uikit.fade;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The patch point of the static fade step that FadeTouchListener runs.
 */
public final class FadeTouchHelper {
    public static ChangeQuickRedirect changeRedirect;

    private FadeTouchHelper() {
    }
}
