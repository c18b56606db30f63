/*
 * Carries a single static patch redirect field and no behavior.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;

public final class TimeViewHolderRedirect {
    public static ChangeQuickRedirect changeQuickRedirect;
}
