/*
 * Holds only the patch redirect used when SearchHighlighter sets each span.
 */
package com.ss.android.ugc.aweme.visionsearch.util;

import com.meituan.robust.ChangeQuickRedirect;

public final class HighlightRedirect {
    public static ChangeQuickRedirect patchRedirect;
}
