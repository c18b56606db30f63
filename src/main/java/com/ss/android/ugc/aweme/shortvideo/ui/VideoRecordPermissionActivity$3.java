package com.ss.android.ugc.aweme.shortvideo.ui;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds only the patch redirect field and has no behaviour of its own.
 */
public final class VideoRecordPermissionActivity$3 {
	public static ChangeQuickRedirect changeQuickRedirect;
}
