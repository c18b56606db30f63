/*
 * Function1 adapter that casts its argument to Integer and returns editor.mapResult for it. A
 * non-Integer argument throws ClassCastException at the cast. It works like IndexMapper but maps
 * through mapResult instead of mapIndex.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

public final class ResultMapper implements Function1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;

    ResultMapper(VideoEditorBase editor) {
        this.editor = editor;
    }

    @Override
    public final Object invoke(Object o) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, redirect, false, 211742);
        if (result.isSupported) {
            return result.result;
        }
        return editor.mapResult((Integer) o);
    }
}
