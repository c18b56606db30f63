/*
 * Callable that runs editor.prepare with two PreprocessRequests and the useCache and forceRefresh
 * flags, all fixed at construction. This lets the preparation be submitted to an executor or task
 * framework, with prepare's return value becoming the callable's result. Any exception thrown by
 * prepare propagates out of call to whoever runs it.
 */
package dmt.av.video.editor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

import dmt.av.video.PreprocessRequest;

public final class PrepareCallable implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final VideoEditorBase editor;
    /**
     * The first and second requests are passed to prepare in this order and are never swapped or
     * checked for null here.
     */
    private final PreprocessRequest first;
    private final PreprocessRequest second;
    private final boolean useCache;
    private final boolean forceRefresh;

    PrepareCallable(VideoEditorBase editor, PreprocessRequest first, PreprocessRequest second,
                    boolean useCache, boolean forceRefresh) {
        this.editor = editor;
        this.first = first;
        this.second = second;
        this.useCache = useCache;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object call() throws Exception {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 211757);
        if (result.isSupported) {
            return result.result;
        }
        // The flags are read from final fields, so the values seen at construction are the ones
        // prepare receives.
        return editor.prepare(this.first, this.second, this.useCache, this.forceRefresh);
    }
}
