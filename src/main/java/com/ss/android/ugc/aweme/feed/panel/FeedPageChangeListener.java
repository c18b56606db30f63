/*
 * Follows the feed ViewPager for a BaseListFragmentPanel and writes its state back into the
 * panel's fields. Scrolling reports a pixel offset to the panel's offsetListener and posts one
 * SeekBarEvent per drag. A state change copies the scroll state and re-arms that event when a drag
 * starts. Selecting a page posts a ShortVideoEvent, updates the festival counter, counts pages
 * past feedThreshold up to 50, posts a PushConstants event for ad awemes and raises maxPageIndex.
 */
package com.ss.android.ugc.aweme.feed.panel;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.dmt.ui.utils.DmtUiUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.commercialize.utils.CommercialUtils;
import com.ss.android.ugc.aweme.feed.event.FeedThresholdEvent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.ui.seekbar.SeekBarEvent;
import com.ss.android.ugc.aweme.festival.christmas.ChristmasFestivalHelper;
import com.ss.android.ugc.aweme.push.PushConstants;
import com.ss.android.ugc.aweme.shortvideo.event.ShortVideoEvent;
import com.ss.android.ugc.aweme.utils.EventBus2;

public class FeedPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Page selected before the current one. It starts at -1, so the first selection, page 0,
     * counts as a forward move.
     */
    int lastPage = -1;

    final BaseListFragmentPanel panel;
    /**
     * Limits the SeekBarEvent to one post per drag; onPageScrollStateChanged resets it when a new
     * drag starts.
     */
    boolean pageScrolled;

    FeedPageChangeListener(BaseListFragmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        int height;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), Float.valueOf(f), Integer.valueOf(i2)}, this, patchRedirect, false, 102440).isSupported) {
            // When position equals currentIndex, the current page is the one moving, so the offset
            // is the negated pixel offset.
            if (i == this.panel.currentIndex) {
                if (this.panel.offsetListener != null) {
                    this.panel.offsetListener.onOffset(-i2);
                }
            } else if (this.panel.offsetListener != null) {
                // Otherwise the page above is showing, so the offset is the page height minus the
                // pixel offset. For example, a 2000 px page with 500 px scrolled gives 1500.
                // Full-screen pages use the full-screen height.
                if (this.panel.isFullScreenPage()) {
                    height = DmtUiUtils.getFullScreenHeight(this.panel.getContext());
                } else {
                    height = UIUtils.getScreenHeight(this.panel.getContext());
                }
                this.panel.offsetListener.onOffset(height - i2);
            }
            if (!this.pageScrolled) {
                this.pageScrolled = true;
                EventBus2.post(new SeekBarEvent(this.panel.getSeekBarContainer(), this.panel.getSeekBarTotal(), this.panel.getPageController(), this.panel));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Copied to the panel on every state change, with no PatchProxy check.
        this.panel.scrollState = state;
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            this.pageScrolled = false;
        }
    }

    @Override
    public void onPageSelected(int i) {
        boolean limitReached;
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, 102441).isSupported) {
            ShortVideoEvent shortVideoEvent = new ShortVideoEvent(10);
            shortVideoEvent.eventType = 1;
            EventBus2.post(shortVideoEvent);
            // Reads the aweme at the pager's current item, not at index i.
            Aweme aweme = this.panel.feedAdapter.getAwemeAt(this.panel.viewPager.getCurrentItem());
            BaseListFragmentPanel baseListFragmentPanel = this.panel;
            int previousPage = this.lastPage;
            // Counts forward swipes on non-ad videos during the Christmas campaign, up to 6
            if (!PatchProxy.proxy(new Object[]{aweme, Integer.valueOf(i), Integer.valueOf(previousPage)}, baseListFragmentPanel, BaseListFragmentPanel.patchRedirect, false, 102548).isSupported && ChristmasFestivalHelper.isChristmasActive() && baseListFragmentPanel.getCurrentFragment() != null && !CommercialUtils.isAdAweme(aweme)) {
                // Once shownCount reaches 6 the counter stops. For example, count 5 and a move
                // from page 3 to page 4 gives 6, and later moves leave it at 6; moves back to an
                // earlier page never count.
                if (ChristmasFestivalHelper.shownCount >= 6) {
                    limitReached = true;
                } else {
                    limitReached = false;
                }
                if (!limitReached && i > previousPage && ChristmasFestivalHelper.shownCount <= 6) {
                    ChristmasFestivalHelper.shownCount++;
                }
            }
            // Updated outside the festival branch so the next selection always compares against
            // this page.
            this.lastPage = i;
            // Counts selections past feedThreshold. FeedThresholdEvent fires once, when the count
            // reaches 50, and the cap stops further counting.
            if (i > this.panel.feedThreshold && this.panel.thresholdCount < 50) {
                this.panel.thresholdCount++;
                if (this.panel.thresholdCount == 50) {
                    EventBus2.post(new FeedThresholdEvent());
                }
            }
            if (CommercialUtils.isAdAweme(aweme)) {
                EventBus2.post(new PushConstants());
            }
            // Keeps the highest page index ever selected.
            this.panel.maxPageIndex = Math.max(this.panel.maxPageIndex, i);
        }
    }
}
