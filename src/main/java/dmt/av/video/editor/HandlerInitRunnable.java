/*
 * Releases a waiting thread through a CountDownLatch. It then makes sure the editor has a
 * SafeHandler bound to its context's lifecycle and posts DismissDialogRunnable on that handler. It
 * reads and writes the editor's handler, context and dialog fields directly.
 */
package dmt.av.video.editor;

import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.SafeHandler;

import java.util.concurrent.CountDownLatch;

/**
 * 释放等待，需要时创建 Handler，再关闭 Dialog
 */
public final class HandlerInitRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;
    private final CountDownLatch latch;

    HandlerInitRunnable(VideoEditorBase editor, CountDownLatch latch) {
        this.editor = editor;
        this.latch = latch;
    }

    @Override
    public final void run() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 211755).isSupported) {
            return;
        }
        VideoEditorBase editor = this.editor;
        CountDownLatch latch = this.latch;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{latch}, editor, editorRedirect, false, 211799).isSupported) {
            // The latch is counted down before anything else. The waiter is therefore released
            // even when no handler can be created or no dialog exists.
            latch.countDown();
            // A handler is created only when none exists and the context is itself a
            // LifecycleOwner; otherwise handler stays null and the dialog is not dismissed from
            // here.
            if (editor.handler == null && editor.context instanceof LifecycleOwner) {
                editor.handler = new SafeHandler((LifecycleOwner) editor.context);
            }
            if (editor.dialog != null && editor.handler != null) {
                // The dismissal is posted rather than run inline, so it happens on the handler's
                // thread after the messages already queued there.
                editor.handler.post(new DismissDialogRunnable(editor));
            }
        }
    }
}
