package com.ss.android.ugc.aweme.adaptation;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Screen adaptation of a page's bottom bar; the layout change itself is
 * {@link ScreenAdaptLayoutRunnable}.
 */
public final class ScreenAdaptUtils {
    public static ChangeQuickRedirect patchRedirect;

    private ScreenAdaptUtils() {
    }
}
