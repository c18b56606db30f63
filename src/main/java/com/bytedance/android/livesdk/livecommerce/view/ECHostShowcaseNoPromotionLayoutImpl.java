/*
 * Fills in ECEmptyStateView's hooks for a showcase with no promotions. createView inflates a fixed
 * layout into this view, and the three find methods take the title, subtitle and price TextViews
 * from a given view by id. setCollapsed swaps the inherited loading view for the inherited empty
 * view and pads contentLayout. Every method except getGrayColor first lets PatchProxy supply the
 * result in its place.
 */
package com.bytedance.android.livesdk.livecommerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.android.livesdk.livecommerce.utils.CommerceUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ECHostShowcaseNoPromotionLayoutImpl extends ECEmptyStateView {
    public static ChangeQuickRedirect quickRedirect;

    public ECHostShowcaseNoPromotionLayoutImpl(Context context) {
        super(context);
    }

    public ECHostShowcaseNoPromotionLayoutImpl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ECHostShowcaseNoPromotionLayoutImpl(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final View createView(Context context, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent}, this, quickRedirect, false, 34307);
        if (result.isSupported) {
            return (View)result.result;
        }

        // With attachToRoot true, the inflated children go into this view and inflate returns this
        // view, not the inflated root; parent is not used.
        return LayoutInflater.from(context).inflate(2131690508, this, true);
    }

    @Override
    public final TextView findTitleView(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 34308);
        if (result.isSupported) {
            return (TextView)result.result;
        }

        // findViewById returns null when no view with this id is under view; the cast assumes a
        // matching view is a TextView.
        return (TextView)view.findViewById(2131176499);
    }

    @Override
    public final void setCollapsed(boolean collapsed) {
        // The boolean is boxed for PatchProxy as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(collapsed ? (byte)1 : (byte)0)}, this, quickRedirect, false, 34305).isSupported) {
            return;
        }

        // Whatever the flag's value, nothing changes unless a context and loadingView are present.
        if (this.getContext() != null && loadingView != null) {
            if (emptyView == null) {
                // Returning before any visibility change means the loading view is never hidden
                // without the empty view being shown.
                return;
            }

            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            int padding = CommerceUtils.dipToPx(this.getContext(), 10.0F);
            // setPadding sets all four sides, so any left, top or right padding contentLayout had
            // is reset to 0; only the bottom gets 10dp.
            this.contentLayout.setPadding(0, 0, 0, padding);
        }
    }

    @Override
    public final TextView findSubtitleView(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 34306);
        if (result.isSupported) {
            return (TextView)result.result;
        }

        // Returns null when view has no child with this id.
        return (TextView)view.findViewById(2131176317);
    }

    @Override
    public final TextView findPriceView(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 34309);
        if (result.isSupported) {
            return (TextView)result.result;
        }

        // Same lookup as the title and subtitle, under a different id.
        return (TextView)view.findViewById(2131175949);
    }

    @Override
    public int getGrayColor() {
        // A constant that needs no resource lookup, the same value the no-select promotion layout
        // returns.
        return -1;
    }
}
