package com.ss.android.ugc.aweme.feed.widget;

import android.view.View;
import android.view.View.OnClickListener;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadMoreFrameLayout$1 implements OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final LoadMoreFrameLayout layout;

    LoadMoreFrameLayout$1(LoadMoreFrameLayout loadMoreFrameLayout) {
        this.layout = loadMoreFrameLayout;
    }

    /**
     * Every click goes to ClickAgent. More is loaded only if the layout has a loadMoreListener;
     * without one, the click does nothing else.
     */
    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 107318).isSupported) {
            return;
        }
        ClickAgent.onClick(view);
        if (this.layout.loadMoreListener != null) {
            this.layout.loadMoreListener.onLoadMore();
        }
    }
}
