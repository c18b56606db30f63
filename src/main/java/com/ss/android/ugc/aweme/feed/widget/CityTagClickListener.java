/*
 * Forwards a tap on a city tag to the CityViewTagLayout's listener. It passes the CityBean that
 * CityTagFiller stored as the tapped view's tag. Each tag view gets its own instance, bound to the
 * layout that built it.
 */
package com.ss.android.ugc.aweme.feed.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.model.NearbyCities;

public final class CityTagClickListener implements OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    private final CityViewTagLayout tagLayout;

    CityTagClickListener(CityViewTagLayout cityViewTagLayout) {
        this.tagLayout = cityViewTagLayout;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 107225).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        CityViewTagLayout cityViewTagLayout = this.tagLayout;
        // The listener is read at click time, so a listener set after the tags were built still
        // receives clicks. With no listener set, the click is dropped.
        if (!PatchProxy.proxy(new Object[]{view}, cityViewTagLayout, CityViewTagLayout.changeRedirect, false, 107229).isSupported && cityViewTagLayout.listener != null) {
            NearbyCities.CityBean cityBean = (NearbyCities.CityBean) view.getTag();
            cityViewTagLayout.listener.onCityClick(cityBean);
        }
    }
}
