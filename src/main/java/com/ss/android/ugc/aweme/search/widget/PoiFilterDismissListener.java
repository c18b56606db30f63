/*
 * Click handler for the popup's dimmed mask. It passes the clicked view to ClickAgent and then to
 * the popup's bindDismissOnClick, which closes the popup.
 */
package com.ss.android.ugc.aweme.search.widget;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiFilterDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final PoiFilterPopupWindow popup;

    PoiFilterDismissListener(PoiFilterPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 164639).isSupported) {
            return;
        }
        ClickAgent.onClick(v);
        popup.bindDismissOnClick(v);
    }
}
