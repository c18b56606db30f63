/*
 * Click listener for a ranking-list word row that captures the view holder, the clicked item and
 * its position when it is created. On each click it reports the view to ClickAgent, then hands all
 * three to the holder's onWordClick.
 */
package com.ss.android.ugc.aweme.hotsearch.viewholder;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.discover.model.HotSearchItem;

public final class HotSearchWordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    private final RankingListWordItemViewHolderV2 holder;
    private final HotSearchItem item;
    private final int position;

    HotSearchWordClickListener(RankingListWordItemViewHolderV2 holder, HotSearchItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // When a patch redirect handles the call, both the click report and the holder call are
        // skipped.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 115820).isSupported) {
            ClickAgent.onClick(v);
            this.holder.onWordClick(this.item, this.position, v);
        }
    }
}
