/*
 * Kotlin no-argument callback that closes the publish fragment's loading dialog, if one is open,
 * and clears the fragment's reference to it.
 */
package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoMovieLoadingDismisser implements Function0 {
    public static ChangeQuickRedirect quickRedirect;
    private final PhotoMoviePublishFragment fragment;

    PhotoMovieLoadingDismisser(PhotoMoviePublishFragment photoMoviePublishFragment) {
        this.fragment = photoMoviePublishFragment;
    }

    @Override
    public final Object invoke() {
        // Patch hook for this wrapper; a supported patch result is returned as is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 147909);
        if (result.isSupported) {
            return result.result;
        }
        PhotoMoviePublishFragment fragment = this.fragment;
        // Second patch hook, checked on the fragment's own redirect, which can replace the
        // dismissal logic.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], fragment, PhotoMoviePublishFragment.patchRedirect, false, 147929);
        if (fragmentResult.isSupported) {
            return (Unit) fragmentResult.result;
        }
        // Nothing happens if there is no dialog, it is not showing, or the activity is missing or
        // finishing.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.loadingDialog.dismiss();
            // Clearing the field lets PhotoMovieLoadingShower create a new dialog next time,
            // because it shows one only while loadingDialog is null.
            fragment.loadingDialog = null;
        }
        return null;
    }
}
