/*
 * Handles a click on the time bubble by reporting it to ClickAgent and then running the bar's own
 * click handling inline, which ends the scroll by sending the bar's current progress to its scroll
 * listener.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BubbleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CutMusicBar bar;

    BubbleClickListener(CutMusicBar cutMusicBar) {
        this.bar = cutMusicBar;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 174242).isSupported) {
            return;
        }
        ClickAgent.onClick(v);
        CutMusicBar cutMusicBar = bar;
        // Each nested PatchProxy check lets a replacement of the bar's handler take the call
        // instead, so the body runs only when neither check reports the call as handled.
        if (!PatchProxy.proxy(new Object[]{v}, cutMusicBar, CutMusicBar.changeQuickRedirect, false, 174250).isSupported) {
            if (!PatchProxy.proxy(new Object[0], cutMusicBar, CutMusicBar.changeQuickRedirect, false, 174257).isSupported) {
                if (cutMusicBar.scrollListener != null) {
                    cutMusicBar.scrollListener.onScrollEnd(cutMusicBar.progress);
                }
            }
        }
    }
}
