/*
 * Adapts the gesture detector to FeedActionPanel, reading the current holder and aweme from the
 * panel when each gesture arrives rather than storing them.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.story.viewmodel.StoryFeedViewModel;
import com.ss.android.ugc.aweme.feed.utils.DoubleTapSwipeGestures;
import com.ss.android.ugc.aweme.poi.PoiHelper;

/**
 * Forwards double taps on the feed to the panel except on story items, and opens the POI view on a
 * left swipe.
 */
public final class PanelGestureCallback implements DoubleTapSwipeGestures.GestureCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedActionPanel panel;

    PanelGestureCallback(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
    }

    @Override
    public final void onDoubleTap(View view, MotionEvent motionEvent) {
        if (!PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 102027).isSupported) {
            FeedActionPanel feedActionPanel = this.panel;
            if (!PatchProxy.proxy(new Object[]{motionEvent}, feedActionPanel, FeedActionPanel.changeQuickRedirect, false, 102324).isSupported) {
                IFeedViewHolder holder = feedActionPanel.getCurrentHolder();
                // Without a current holder the tap is ignored.
                if (holder != null) {
                    Aweme aweme = holder.getBoundAweme();
                    // Items are matched to stories by aid; a null aweme counts as non-story, so
                    // onFeedTouch can receive null.
                    boolean isStoryAweme = aweme != null && StoryFeedViewModel.isStoryAweme(aweme.getAid());
                    if (!isStoryAweme) {
                        feedActionPanel.onFeedTouch(motionEvent, holder, aweme);
                    }
                }
            }
        }
    }

    @Override
    public final void onSwipeLeft(boolean enabled) {
        // The POI view opens for the current aweme with source value 3 and the panel's feed and
        // extra params.
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) 1)}, this, changeQuickRedirect, false, 102026).isSupported) {
            // Runs on every left swipe, whatever the value of enabled.
            PoiHelper.show(this.panel.getContext(), this.panel.getCurrentAweme(), 3, this.panel.feedParams, this.panel.getExtraParams());
        }
    }
}
