/*
 * Kotlin no-argument callback that forwards to the publish fragment's onPublishConfirmed and
 * returns its result, the confirm counterpart of PhotoMoviePublishCancelCallback.
 */
package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PhotoMoviePublishConfirmCallback implements Function0 {
    public static ChangeQuickRedirect quickRedirect;
    private final PhotoMoviePublishFragment fragment;

    PhotoMoviePublishConfirmCallback(PhotoMoviePublishFragment photoMoviePublishFragment) {
        this.fragment = photoMoviePublishFragment;
    }

    @Override
    public final Object invoke() {
        // Patch hook; when a patch reports isSupported, its result is returned and
        // onPublishConfirmed is not called.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 147907);
        if (result.isSupported) {
            return result.result;
        }
        return this.fragment.onPublishConfirmed();
    }
}
