/*
 * Orders InteractStickerStruct objects by ascending getIndex, for use in sorting; a hot patch
 * registered on patchRedirect can replace the comparison.
 */
package com.ss.android.ugc.aweme.shortvideo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.Comparator;

public final class InteractStickerIndexComparator implements Comparator {
    public static ChangeQuickRedirect patchRedirect;
    final Synthetiser synthetiser;

    InteractStickerIndexComparator(Synthetiser synthetiser) {
        this.synthetiser = synthetiser;
    }

    public final int compare(Object obj, Object obj2) {
        InteractStickerStruct interactStickerStruct = (InteractStickerStruct) obj;
        InteractStickerStruct interactStickerStruct2 = (InteractStickerStruct) obj2;
        // If a patch handles this call, its boxed Integer is returned and the default comparison
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{interactStickerStruct, interactStickerStruct2}, this, patchRedirect, false, 170867);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Arguments that are not InteractStickerStruct fail in the casts above with
        // ClassCastException. For indices 2 and 5 the result is -3, so index 2 sorts first.
        return interactStickerStruct.getIndex() - interactStickerStruct2.getIndex();
    }
}
