package com.ss.android.ugc.aweme.story.shootvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.view.BaseLoadingDialog;
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog;

/**
 * Dismisses the loading dialog it was built with.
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
        ((BaseLoadingDialog) dialog).dismiss();
    }
}
