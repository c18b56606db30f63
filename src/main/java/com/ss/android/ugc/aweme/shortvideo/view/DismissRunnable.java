/*
 * Wraps a loading dialog's safeDismiss in a Runnable, so the dismissal can be scheduled or handed
 * to code that accepts only Runnables.
 */
package com.ss.android.ugc.aweme.shortvideo.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    private final BaseLoadingDialog dialog;

    DismissRunnable(BaseLoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // A supported patch replaces the dismissal.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 183166).isSupported) {
            this.dialog.safeDismiss();
        }
    }
}
