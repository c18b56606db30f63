package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.rtlview;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the patch hook checked in RTLImageView.onDetachedFromWindow.
 */
public final class RTLImageView$1 {
    public static ChangeQuickRedirect patchRedirect;
}
