/*
 * Click handler attached to each filter row. It keeps the holder, position and item fixed at bind
 * time. After passing the view to ClickAgent, it forwards them to the holder's bindViewClick,
 * which calls the adapter's listener.
 */
package com.ss.android.ugc.aweme.search.widget;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiFilterItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final PoiFilterDetailAdapter.PoiFilterDetailViewHolder viewHolder;
    /**
     * Reflects the row at bind time; it stays current because bindView installs a fresh handler on
     * every rebind.
     */
    private final int position;
    private final PoiFilterItem item;

    PoiFilterItemClickListener(PoiFilterDetailAdapter.PoiFilterDetailViewHolder viewHolder, int position, PoiFilterItem item) {
        this.viewHolder = viewHolder;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 164632).isSupported) {
            return;
        }
        ClickAgent.onClick(v);
        viewHolder.bindViewClick(position, item, v);
    }
}
