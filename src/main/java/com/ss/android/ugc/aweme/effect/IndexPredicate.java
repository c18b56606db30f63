/*
 * Guava predicate that matches EffectPointModel entries whose index equals the value given at
 * construction, for filtering or finding points in a collection. The test itself runs under
 * VEEffectSeekLayout's static patch redirect.
 */
package com.ss.android.ugc.aweme.effect;

import com.google.common.base.Predicate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexPredicate implements Predicate<EffectPointModel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int index;

    IndexPredicate(int i) {
        this.index = i;
    }

    public final boolean apply(EffectPointModel effectPointModel) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{effectPointModel}, this, changeQuickRedirect, false, 92898)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{effectPointModel}, this, changeQuickRedirect, false, 92898)).booleanValue();
        }
        int index = this.index;
        if (VEEffectSeekLayout.changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{Integer.valueOf(index), effectPointModel}, null, VEEffectSeekLayout.changeQuickRedirect, true, 92909)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index), effectPointModel}, null, VEEffectSeekLayout.changeQuickRedirect, true, 92909)).booleanValue();
        } else if (effectPointModel != null && effectPointModel.getIndex() == index) {
            return true;
        } else {
            return false;
        }
    }
}
