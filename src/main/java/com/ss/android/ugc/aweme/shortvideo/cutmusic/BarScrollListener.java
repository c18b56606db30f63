/*
 * Turns fractional scroll positions from the scroll view into times on the bar's 0 to endTime
 * scale. A settled scroll is stored in the bar's progress and passed to its seek listener, while a
 * scroll still in motion only moves the time bubble.
 */
package com.ss.android.ugc.aweme.shortvideo.cutmusic;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BarScrollListener implements DmtCutMusicScrollView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CutMusicBar bar;

    BarScrollListener(CutMusicBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onScrollChanged(float progress) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(progress)}, this, changeQuickRedirect, false, 174243).isSupported) {
            return;
        }
        // For example, fraction 0.25 with endTime 40000 gives 10000, and the int cast drops any
        // fractional part.
        bar.progress = (int) (progress * bar.endTime);
        if (bar.seekListener != null) {
            bar.seekListener.onScrollChanged(bar.progress);
        }
    }

    @Override
    public final void onScrolling(float progress) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(progress)}, this, changeQuickRedirect, false, 174244).isSupported) {
            return;
        }
        int value = (int) (progress * bar.endTime);
        bar.timeScroll.setTimeBubble(value);
    }
}
