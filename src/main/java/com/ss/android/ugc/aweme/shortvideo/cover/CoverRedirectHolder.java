/*
 * Holds only a static patch redirect field and has no behavior of its own.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import com.meituan.robust.ChangeQuickRedirect;

public final class CoverRedirectHolder {
    public static ChangeQuickRedirect changeRedirect;
}
