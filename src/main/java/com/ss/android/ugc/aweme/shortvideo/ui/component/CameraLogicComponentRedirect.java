/*
 * Holds only a public static patchRedirect field and has no behaviour.
 */
package com.ss.android.ugc.aweme.shortvideo.ui.component;

import com.meituan.robust.ChangeQuickRedirect;

public final class CameraLogicComponentRedirect {
    public static ChangeQuickRedirect patchRedirect;
}
