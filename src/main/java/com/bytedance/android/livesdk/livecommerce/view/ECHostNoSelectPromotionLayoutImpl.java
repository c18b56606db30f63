/*
 * Gives PromotionLayoutBase a fixed layout inflated into this view and a gray color of -1. The
 * constructors only forward to PromotionLayoutBase, and createView lets PatchProxy return the view
 * in its place.
 */
package com.bytedance.android.livesdk.livecommerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ECHostNoSelectPromotionLayoutImpl extends PromotionLayoutBase {
    public static ChangeQuickRedirect quickRedirect;

    public ECHostNoSelectPromotionLayoutImpl(Context context) {
        super(context);
    }

    public ECHostNoSelectPromotionLayoutImpl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ECHostNoSelectPromotionLayoutImpl(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent}, this, quickRedirect, false, 34294);
        if (result.isSupported) {
            return (View)result.result;
        }

        // With this view as root and attachToRoot true, the inflated children are added to this
        // layout and inflate returns this layout itself; the parent argument is not used.
        return LayoutInflater.from(context).inflate(2131690505, this, true);
    }

    @Override
    public int getGrayColor() {
        // A constant that needs no resource lookup, so it does not depend on theme or context.
        return -1;
    }
}
