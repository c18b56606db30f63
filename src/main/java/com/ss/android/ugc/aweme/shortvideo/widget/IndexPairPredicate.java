/*
 * Rx filter that passes only pairs whose first element equals the index given at construction, so
 * frame pairs can be matched to one cut id.
 */
package com.ss.android.ugc.aweme.shortvideo.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.functions.Predicate;

import kotlin.Pair;

public final class IndexPairPredicate implements Predicate {
    public static ChangeQuickRedirect patchRedirect;
    private final int index;

    IndexPairPredicate(int index2) {
        this.index = index2;
    }

    public final boolean test(Object pair) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pair}, this, patchRedirect, false, 183240);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        int index = this.index;
        Pair indexPair = (Pair) pair;
        // This second patch check is the listener's static matching hook.
        PatchProxyResult staticResult = PatchProxy.proxy(new Object[]{Integer.valueOf(index), indexPair}, null, CoverSelectionListener.patchRedirect, true, 183245);
        if (staticResult.isSupported) {
            return ((Boolean) staticResult.result).booleanValue();
        }
        // Example: with index 3, a pair (3, frame) passes and (4, frame) is dropped. The first
        // element must be a non-null Integer, or the cast or the equals call throws.
        return ((Integer) indexPair.getFirst()).equals(Integer.valueOf(index));
    }
}
