package com.ss.android.ugc.aweme.feed.experiment;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Applies the feed experiments to the feed's views, after the current frame (posted on the main
 * thread).
 */
public final class FeedExperimentManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final FeedExperimentManager INSTANCE = new FeedExperimentManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FeedExperimentManager() {
    }

    public void post(Function0 task) {
        this.handler.post(task::invoke);
    }

    /**
     * Keeps as many pages on each side of the shown one as the experiment "feed_offscreen_pages"
     * says (1 by default).
     */
    public static final class PagerTask implements Function0<Unit> {
        private final VerticalViewPager pager;

        public PagerTask(VerticalViewPager pager) {
            this.pager = pager;
        }

        @Override
        public Unit invoke() {
            int pages = com.bytedance.ies.abmock.ABMockManager.getInstance().getIntValue(FeedExperimentManager.class, true, "feed_offscreen_pages", 0, 1);
            if (this.pager.getOffscreenPageLimit() != pages) {
                this.pager.setOffscreenPageLimit(pages);
            }
            return Unit.INSTANCE;
        }
    }
}
