/*
 * Kotlin no-argument callback that forwards to the publish fragment's onPublishCancelled and
 * returns its result, so the cancel action can be passed wherever a Function0 is expected.
 */
package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class PhotoMoviePublishCancelCallback implements Function0 {
    public static ChangeQuickRedirect quickRedirect;
    private final PhotoMoviePublishFragment fragment;

    PhotoMoviePublishCancelCallback(PhotoMoviePublishFragment photoMoviePublishFragment) {
        this.fragment = photoMoviePublishFragment;
    }

    @Override
    public final Object invoke() {
        // Patch hook; when a patch reports isSupported, its result is returned and
        // onPublishCancelled is not called.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 147910);
        if (result.isSupported) {
            return result.result;
        }
        return this.fragment.onPublishCancelled();
    }
}
