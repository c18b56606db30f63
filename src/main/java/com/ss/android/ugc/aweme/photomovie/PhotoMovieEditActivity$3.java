package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.photomovie.edit.change.PhotoMovieChangeModule;

/**
 * Forwards a change to the activity. Only the first value is passed on; i2 is not used.
 */
public final class PhotoMovieEditActivity$3 implements PhotoMovieChangeModule.ChangeCallback {
    public static ChangeQuickRedirect quickRedirect;
    final PhotoMovieEditActivity activity;

    PhotoMovieEditActivity$3(PhotoMovieEditActivity photoMovieEditActivity) {
        this.activity = photoMovieEditActivity;
    }

    @Override
    public final void onChange(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, quickRedirect, false, 147792).isSupported) {
            return;
        }
        this.activity.applyChange(i);
    }
}
