package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Declares only the patch redirect field and no behavior.
 */
public final class VideoPublishActivity$4 {
    public static ChangeQuickRedirect changeQuickRedirect;
}
