package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.services.photomovie.IPhotoMovieService;
import com.ss.android.ugc.aweme.services.photomovie.PhotoMovieServiceLoadCallback;

import java.util.ArrayList;

/**
 * Reopens the edit screen once the service loads. The list and creation time are captured when
 * this is constructed.
 */
public final class PhotoMoviePublishActivity$4 implements PhotoMovieServiceLoadCallback {
    public static ChangeQuickRedirect quickRedirect;
    final ArrayList list;
    final long creationTime;
    final PhotoMoviePublishActivity activity;

    /**
     * A load failure is dropped, so no edit screen opens and nothing is reported.
     */
    public final void onPhotoMovieServiceLoadFailed(int i, String str) {
    }

    PhotoMoviePublishActivity$4(PhotoMoviePublishActivity photoMoviePublishActivity, ArrayList arrayList, long j) {
        this.activity = photoMoviePublishActivity;
        this.list = arrayList;
        this.creationTime = j;
    }

    public final void onPhotoMovieServiceLoadSuccess(IPhotoMovieService iPhotoMovieService) {
        if (PatchProxy.proxy(new Object[]{iPhotoMovieService}, this, quickRedirect, false, 147877).isSupported) {
            return;
        }
        // The captured list and time are passed on unchanged.
        iPhotoMovieService.startPhotoMovieEditActivity(this.activity, this.activity.getPhotoMovieContext(), this.list, "edit_draft", this.creationTime);
    }
}
