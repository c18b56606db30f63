package com.ss.android.ugc.aweme.feed.panel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.ui.seekbar.detailvideo.DispatchTouchEventLinearLayout;
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/**
 * A feed panel over a list that grows: more awemes come after the last (the pager then moves on to
 * the first new one when the user waited at the end), a new list starts again at its first page.
 * Its pager listener keeps the drag offset, the page counters and the seek bar in step.
 */
public class BaseListFragmentPanel extends FeedActionPanel {
    public static ChangeQuickRedirect patchRedirect;

    /** Hears how far (pixels) the page shown has moved from its place. */
    public interface OnOffsetListener {
        void onOffset(int offset);
    }

    /** The feed's pager under the name the list code uses. */
    VerticalViewPager viewPager;
    OnOffsetListener offsetListener;
    int scrollState;
    /** Pages past this one count towards FeedThresholdEvent (thresholdCount, at most 50). */
    int feedThreshold;
    int thresholdCount;
    /** The furthest page reached. */
    int maxPageIndex;
    /** Whether currentIndex was set ahead of the pager's move. */
    boolean indexSet;
    /** Whether a deeplink's back view was already dealt with. */
    boolean deeplinkHandled;
    /** The strip of a detail page that hands its touches on; null where the page has none. */
    protected DispatchTouchEventLinearLayout touchLayout;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewPager = this.pager;
        this.viewPager.addOnPageChangeListener(new FeedPageChangeListener(this));
        if (this.activity instanceof FragmentActivity && getFragment() != null) {
            AwemeChangeCallBack.observe((FragmentActivity) this.activity, getFragment(), new FeedAwemeChangeListener(this));
        }
    }

    /** Shows or hides the pages (the pager). */
    public void setPanelVisibility(int visibility) {
        if (this.pager != null) {
            this.pager.setVisibility(visibility);
        }
    }

    /** Hides what lies over the pages: the cover, the follow guide and the bottom bar. */
    public void hideOverlayViews() {
        for (View overlay : new View[]{this.coverView, this.followGuideView, this.bottomView}) {
            if (overlay != null) {
                overlay.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** The video shown stops (the shared player keeps no paused state). */
    public void pausePlay() {
        getPlayerManager().stop();
    }

    public void setOffsetListener(OnOffsetListener listener) {
        this.offsetListener = listener;
    }

    /** A new list: shown from its first page. */
    public void replaceItems(List<Aweme> awemes) {
        this.isFirstPage = true;
        this.feedAdapter.setItems(awemes);
        new ResetIndexRunnable(this).run();
    }

    /** More awemes after the last; the user waiting at the old last page is taken to the next. */
    public void appendItems(List<Aweme> awemes) {
        int position = this.currentIndex;
        boolean atEnd = position == this.feedAdapter.getCount() - 1;
        this.feedAdapter.addItems(awemes);
        if (atEnd) {
            this.viewPager.post(new LoadMoreResultRunnable(this, position, this.feedAdapter.getAwemeAt(position)));
        }
    }

    /** The pager goes back to the current page (after the list was made again under it). */
    void restorePanel() {
        if (this.currentIndex < this.feedAdapter.getCount() && this.viewPager.getCurrentItem() != this.currentIndex) {
            this.viewPager.setCurrentItem(this.currentIndex, false);
        }
    }

    /**
     * A page was long pressed (for pressMillis): while it still shows that aweme, its share panel
     * is offered. The author is the pressed page's.
     */
    void handleLongClick(Aweme aweme, int position, User author, Long pressMillis) {
        if (position == this.currentIndex && this.feedAdapter.getAwemeAt(position) == aweme) {
            this.viewPager.post(new PanelShareRunnable(this, aweme));
        }
    }

    Fragment getCurrentFragment() {
        return getFragment();
    }

    /** Pages of a panel other than the home feed take the full screen. */
    boolean isFullScreenPage() {
        return isNotFeedTab();
    }

    View getSeekBarContainer() {
        return this.bottomView;
    }

    int getSeekBarTotal() {
        return this.feedAdapter.getCount();
    }

    View getPageController() {
        return this.viewPager;
    }
}
