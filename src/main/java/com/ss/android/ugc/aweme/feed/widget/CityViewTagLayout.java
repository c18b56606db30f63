/*
 * Vertical LinearLayout that shows nearby cities as rows of tags and reports taps through
 * OnCityClickListener. setData clears the current rows at once and posts a CityTagFiller, which
 * builds the new rows later from the view's message queue. CityTagClickListener reads listener at
 * tap time.
 */
package com.ss.android.ugc.aweme.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.NearbyCities;

import java.util.List;

public class CityViewTagLayout extends LinearLayout {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Package-private so CityTagClickListener can read it; null means taps are ignored.
     */
    OnCityClickListener listener;

    public interface OnCityClickListener {
        void onCityClick(NearbyCities.CityBean cityBean);
    }

    public CityViewTagLayout(Context context) {
        super(context);
        initView();
    }

    public CityViewTagLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public CityViewTagLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 107226).isSupported) {
            return;
        }
        setOrientation(VERTICAL);
    }

    public void setData(List<NearbyCities.CityBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 107227).isSupported) {
            return;
        }
        // Clears immediately, so the old tags are gone while the posted filler waits in the queue.
        removeAllViews();
        post(new CityTagFiller(this, list));
    }

    public void setListener(OnCityClickListener onCityClickListener) {
        this.listener = onCityClickListener;
    }
}
