/*
 * Orders mention ranges by start offset, ascending, so sorted mentions follow their position in
 * the text. One shared instance is exposed, and both arguments must be MentionRange objects or the
 * casts throw.
 */
package com.ss.android.ugc.aweme.shortvideo.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.views.mention.MentionRange;

import java.util.Comparator;

final public class MentionComparator implements Comparator {
    public static ChangeQuickRedirect patchRedirect;
    static final Comparator instance = new MentionComparator();

    private MentionComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The first patch check belongs to this comparator and the second to the edit text's
        // static comparison hook; either can supply the result.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj, obj2}, this, patchRedirect, false, 183182);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        MentionRange first = (MentionRange) obj;
        MentionRange second = (MentionRange) obj2;
        PatchProxyResult staticResult = PatchProxy.proxy(new Object[]{first, second}, null, HashTagMentionEditText.patchRedirect, true, 183195);
        if (staticResult.isSupported) {
            return ((Integer) staticResult.result).intValue();
        }
        // Integer.compare cannot overflow as a subtraction could. For starts 7 and 2 it returns a
        // positive value, so the range at 2 sorts first; equal starts compare as 0.
        return Integer.compare(first.start, second.start);
    }
}
