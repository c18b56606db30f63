package com.ss.android.ugc.aweme.photomovie;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the redirect hook and has no behaviour of its own.
 */
public final class PhotoMoviePublishActivity$5 {
    public static ChangeQuickRedirect quickRedirect;
}
