package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.asve.editor.VideoEditor;
import com.ss.android.ugc.aweme.filter.repository.internal.FilterValueGetter;

/**
 * Exposes VideoEditor.getFilterValue to the filter repository through the FilterValueGetter
 * interface.
 */
public final class FilterValueProvider implements FilterValueGetter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditor editor;

    FilterValueProvider(VideoEditor editor) {
        this.editor = editor;
    }

    @Override
    public final float getValue(String key) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, redirect, false, 211747);
        if (result.isSupported) {
            // A patched result must be a non-null Float, because it is unboxed to float here.
            return (Float) result.result;
        }
        return this.editor.getFilterValue(key);
    }
}
