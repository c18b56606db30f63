/*
 * Function0 that returns the editor's liveData field as it is when invoked, so a replaced instance
 * is seen. ClearResultContinuation and ShowResultContinuation write their values into that same
 * field.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class LiveDataGetter implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    LiveDataGetter(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 211745);
        if (result.isSupported) {
            return result.result;
        }
        return editor.liveData;
    }
}
