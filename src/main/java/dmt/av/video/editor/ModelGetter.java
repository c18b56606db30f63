/*
 * Function0 that returns the editor's model field as it is at call time. Lazy Kotlin code can read
 * the current model without holding a reference captured at construction.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class ModelGetter implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    ModelGetter(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final Object invoke() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 211744);
        if (result.isSupported) {
            return result.result;
        }
        return editor.model;
    }
}
