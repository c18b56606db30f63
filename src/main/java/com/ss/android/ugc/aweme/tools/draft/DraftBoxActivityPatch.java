/*
 * Declares only a static ChangeQuickRedirect field and no behaviour of its own.
 */
package com.ss.android.ugc.aweme.tools.draft;

import com.meituan.robust.ChangeQuickRedirect;

public final class DraftBoxActivityPatch {

    public static ChangeQuickRedirect patchRedirect;
}
