/*
 * Dismisses the editor's dialog through SafeDialogUtils when it is showing. The dismissal is
 * skipped when the dialog's base context is an Activity that is finishing or, on API 17 and later,
 * destroyed. HandlerInitRunnable posts this on the editor's handler, so it runs on that handler's
 * thread.
 */
package dmt.av.video.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.tools.view.widget.SafeDialogUtils;

/**
 * 所在 Activity 未结束时，关闭正在显示的 Dialog
 */
public final class DismissDialogRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    DismissDialogRunnable(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 211750).isSupported) {
            return;
        }
        VideoEditorBase editor = this.editor;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        // The editor-side patch hook can take over the whole dismissal step.
        if (!PatchProxy.proxy(new Object[0], editor, editorRedirect, false, 211807).isSupported) {
            Dialog dialog = editor.dialog;
            if (dialog != null && dialog.isShowing()) {
                // The Activity is read from the dialog context's base context, so that context
                // must be a ContextWrapper for the cast to hold. A non-Activity base context skips
                // the lifecycle check and goes straight to dismissal.
                Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    // isDestroyed is only available from API 17, so older devices check
                    // isFinishing alone.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        Activity activity = (Activity) baseContext;
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                    } else if (((Activity) baseContext).isFinishing()) {
                        return;
                    }
                }
                SafeDialogUtils.dismissSafely(dialog);
            }
        }
    }
}
