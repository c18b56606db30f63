/*
 * Answers filter-intensity lookups by key with the wrapped VideoEditor's value, read fresh on each
 * call. Changes made on the editor are therefore seen by the next lookup. A patch hook may supply
 * the float instead.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.editor.VideoEditor;

/**
 * Exposes VideoEditor.getFilterIntensity to the filter repository through its FilterValueProvider
 * interface.
 */
public final class FilterValueProvider implements com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditor editor;

    FilterValueProvider(VideoEditor editor) {
        this.editor = editor;
    }

    @Override
    public final float getFilterValue(String key) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, redirect, false, 211747);
        if (result.isSupported) {
            // A patched result must be a Float; it is unboxed to the primitive return type.
            return (Float) result.result;
        }
        return this.editor.getFilterIntensity(key);
    }
}
