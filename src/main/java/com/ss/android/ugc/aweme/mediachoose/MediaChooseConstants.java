/*
 * Holds only the static patch redirect field and declares no constants or methods.
 */
package com.ss.android.ugc.aweme.mediachoose;

import com.meituan.robust.ChangeQuickRedirect;

public final class MediaChooseConstants {
    public static ChangeQuickRedirect patchRedirect;
}
