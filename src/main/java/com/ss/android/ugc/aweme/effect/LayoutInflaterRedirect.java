/*
 * Holds the patch redirect VEStickerEffectAdapter checks before fetching the layout inflater.
 */
package com.ss.android.ugc.aweme.effect;

import com.meituan.robust.ChangeQuickRedirect;

public final class LayoutInflaterRedirect {
    public static ChangeQuickRedirect changeQuickRedirect;
}
