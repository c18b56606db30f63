/*
 * Turns a list of CityBean into rows of tappable city tags inside a CityViewTagLayout, as a
 * Runnable that setData posts to the view. Each tag is a PressFadeFrameLayout holding a text view,
 * tagged with its CityBean and given a CityTagClickListener, so a tap reaches the layout's
 * listener. Tag widths come from the layout's measured width, so the result depends on the layout
 * having been measured when run executes.
 */
package com.ss.android.ugc.aweme.feed.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.dmt.ui.widget.DmtTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.NearbyCities;
import com.ss.android.ugc.aweme.shortvideo.ui.PressFadeFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted by setData(). Builds the tag rows into the layout, in place of any rows there, once the
 * view's message queue reaches it.
 */
public final class CityTagFiller implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Kept as given; run copies it before taking items out, so the caller's list is not modified
     * here.
     */
    private final List cityList;
    private final CityViewTagLayout layout;

    CityTagFiller(CityViewTagLayout layout, List cityList) {
        this.layout = layout;
        this.cityList = cityList;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107224).isSupported) {
            return;
        }
        CityViewTagLayout cityViewTagLayout = this.layout;
        List list = this.cityList;
        if (!PatchProxy.proxy(new Object[]{list}, cityViewTagLayout, CityViewTagLayout.changeRedirect, false, 107228).isSupported) {
            // A filler of an earlier setData may have run after this one was posted: its rows go.
            cityViewTagLayout.removeAllViews();
            // Lays out the cities in rows of up to three tags; the parent is hidden when no tag was added
            ArrayList arrayList = new ArrayList(list);
            // Counts tags actually added. It stays 0 when the list is empty or every name is
            // empty.
            int i = 0;
            while (!arrayList.isEmpty()) {
                LinearLayout linearLayout = new LinearLayout(cityViewTagLayout.getContext());
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                int column = 0;
                // Always takes the head of the copy. A city with an empty name is removed but
                // still advances column, so its row holds fewer than three tags.
                while (column < 3 && !arrayList.isEmpty()) {
                    NearbyCities.CityBean cityBean = (NearbyCities.CityBean) arrayList.get(0);
                    if (TextUtils.isEmpty(cityBean.name)) {
                        arrayList.remove(cityBean);
                    } else {
                        PressFadeFrameLayout pressFadeFrameLayout = new PressFadeFrameLayout(cityViewTagLayout.getContext());
                        pressFadeFrameLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        TextView dmtTextView = new DmtTextView(cityViewTagLayout.getContext());
                        dmtTextView.setText(cityBean.name);
                        dmtTextView.setTextColor(cityViewTagLayout.getResources().getColor(2131624122));
                        dmtTextView.setTextSize(13.0f);
                        dmtTextView.setGravity(Gravity.CENTER);
                        dmtTextView.setBackgroundResource(2130842118);
                        pressFadeFrameLayout.setTag(cityBean);
                        pressFadeFrameLayout.setOnClickListener(new CityTagClickListener(cityViewTagLayout));
                        // Three tags share the width less 10dp, and the two 5dp right margins
                        // below fill that 10dp. For a 990px-wide layout at density 3, 10dp is
                        // 30px, so each tag is (990 - 30) / 3 = 320px, and 3 × 320 + 2 × 15 = 990.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((cityViewTagLayout.getMeasuredWidth() - ((int) UIUtils.dip2Px(cityViewTagLayout.getContext(), 10.0f))) / 3, (int) UIUtils.dip2Px(cityViewTagLayout.getContext(), 40.0f));
                        // Only the first two columns get a right margin, so the third tag ends
                        // flush with the row's edge.
                        if (column == 0 || column == 1) {
                            layoutParams.setMargins(0, 0, (int) UIUtils.dip2Px(cityViewTagLayout.getContext(), 5.0f), 0);
                        }
                        dmtTextView.setLayoutParams(layoutParams);
                        pressFadeFrameLayout.addView(dmtTextView);
                        linearLayout.addView(pressFadeFrameLayout);
                        arrayList.remove(cityBean);
                        i++;
                    }
                    column++;
                }
                // Each row spans the layout's width with a 4.5dp gap beneath it. A row is added
                // even when a skipped name left it short.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                rowParams.setMargins(0, 0, 0, (int) UIUtils.dip2Px(cityViewTagLayout.getContext(), 4.5f));
                linearLayout.setLayoutParams(rowParams);
                cityViewTagLayout.addView(linearLayout);
            }
            if (i == 0 && cityViewTagLayout.getParent() != null) {
                ((View) cityViewTagLayout.getParent()).setVisibility(View.GONE);
            }
        }
    }
}
