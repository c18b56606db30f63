/*
 * Holds only the static patch redirect that VideoCoverFrameView's detach hook consults.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import com.meituan.robust.ChangeQuickRedirect;

public final class DetachHook {
    public static ChangeQuickRedirect patchRedirect;
}
