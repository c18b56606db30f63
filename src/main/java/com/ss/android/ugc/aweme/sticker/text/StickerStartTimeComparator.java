/*
 * Orders InfoSticker objects by ascending startTime for collectStickers, through one shared
 * INSTANCE behind a private constructor.
 */
package com.ss.android.ugc.aweme.sticker.text;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker;

import java.util.Comparator;

public final class StickerStartTimeComparator implements Comparator {
    public static ChangeQuickRedirect patchRedirect;
    static final Comparator INSTANCE = new StickerStartTimeComparator();

    private StickerStartTimeComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ChangeQuickRedirect patchRedirect2 = patchRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, obj2}, this, patchRedirect2, false, 186702);
        if (proxy.isSupported)
            return ((Integer) proxy.result).intValue();
        // The comparator is raw and casts both arguments, so anything but an InfoSticker throws
        // ClassCastException. For example, start times 500 and 1200 give -700, so the first sorts
        // earlier.
        return ((InfoSticker) obj).startTime - ((InfoSticker) obj2).startTime;
    }
}
