/*
 * Listens to VE SDK callbacks and turns one event type, 4116, into a call to the editor's
 * completeCallback.onCompleted(). Every other type is ignored, and the error code, float value and
 * message are never read. The patch hooks of this class and of VideoEditorBase can intercept the
 * callback first.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.vesdk.VECallback;

/**
 * VEEditor 的回调方法
 */
public final class VeEventListener implements VECallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    VeEventListener(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final void onCallback(int type, int error_code, float model, String msg) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{type, error_code, model, msg}, this, redirect, false, 211738).isSupported) {
            return;
        }
        VideoEditorBase editor = this.editor;
        ChangeQuickRedirect editorRedirect = VideoEditorBase.changeQuickRedirect;
        // 收到类型 4116 的回调时通知外部
        if (!PatchProxy.proxy(new Object[]{type, error_code, model, msg}, editor, editorRedirect, false, 211804).isSupported
                && type == 4116) {
            // completeCallback is called without a null check, so it must be set before a 4116
            // event arrives.
            editor.completeCallback.onCompleted();
        }
    }
}
