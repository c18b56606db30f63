/*
 * Function0 that calls editor.getEditor() on every invocation. Kotlin callers get a lazy route to
 * whatever getEditor returns at that moment instead of a value fixed once.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class EditorGetter implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    EditorGetter(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 211740);
        if (result.isSupported) {
            return result.result;
        }
        // No caching here: each invoke repeats the getEditor call.
        return editor.getEditor();
    }
}
