/*
 * Holds only the static patch redirect that SynthetiseThreadFactory passes to PatchProxy.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;

public final class Synthetiser {
    public static ChangeQuickRedirect patchRedirect;
}
