package com.ss.android.ugc.aweme.story.shootvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog;
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog2;

/**
 * Dismisses the loading dialog it was built with. The dialog must really be a LoadingDialog2, or
 * the cast on dismiss throws ClassCastException.
 */
public final class DialogDismissRunnable implements Runnable {
    public static ChangeQuickRedirect robustRedirect;
    private final LoadingDialog dialog;

    DialogDismissRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Robust hotfix hook: a loaded patch may take over this call.
        if (PatchProxy.proxy(new Object[0], this, robustRedirect, false, 189629).isSupported) {
            return;
        }
        ((LoadingDialog2) dialog).dismiss();
    }
}
