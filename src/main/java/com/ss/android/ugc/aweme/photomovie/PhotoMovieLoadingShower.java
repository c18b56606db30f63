/*
 * Kotlin no-argument callback that opens a loading dialog on the publish fragment's activity and
 * keeps it in the fragment's loadingDialog field. PhotoMovieLoadingDismisser later dismisses that
 * dialog and clears the field.
 */
package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.view.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoMovieLoadingShower implements Function0 {
    public static ChangeQuickRedirect quickRedirect;
    private final PhotoMoviePublishFragment fragment;

    PhotoMovieLoadingShower(PhotoMoviePublishFragment photoMoviePublishFragment) {
        this.fragment = photoMoviePublishFragment;
    }

    @Override
    public final Object invoke() {
        // Patch hook for this wrapper; a supported patch result is returned instead of showing
        // anything.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 147908);
        if (result.isSupported) {
            return result.result;
        }
        PhotoMoviePublishFragment fragment = this.fragment;
        // Fragment-level patch hook that can replace the show logic.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], fragment, PhotoMoviePublishFragment.patchRedirect, false, 147926);
        if (fragmentResult.isSupported) {
            return (Unit) fragmentResult.result;
        }
        // Show the loading dialog only once and only while the host activity is alive
        if (!PatchProxy.proxy(new Object[0], fragment, PhotoMoviePublishFragment.patchRedirect, false, 147963).isSupported && fragment.loadingDialog == null
                && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // The dialog text comes from one of the fragment's string resources, and the returned
            // dialog is stored, so a second call finds a non-null field and does nothing.
            fragment.loadingDialog = LoadingDialog.showLoading(fragment.getActivity(), fragment.getString(2131567601));
        }
        return null;
    }
}
