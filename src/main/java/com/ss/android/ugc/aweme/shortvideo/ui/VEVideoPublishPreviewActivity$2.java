package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Declares only the patch redirect field and no behavior.
 */
public final class VEVideoPublishPreviewActivity$2 {
    public static ChangeQuickRedirect changeQuickRedirect;
}
