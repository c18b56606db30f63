package com.ss.android.ugc.aweme.feed.panel;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.feed.adapter.FeedAdapter;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.event.FeedDataHelper;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.param.FeedParam;
import com.ss.android.ugc.aweme.feed.utils.DoubleTapSwipeGestures.DoubleTapTouchListener;
import com.ss.android.ugc.aweme.feed.utils.DoubleTapSwipeGestures.SwipeLeftGestureListener;
import com.ss.android.ugc.aweme.feed.widget.FeedSwipeRefreshLayout;
import com.ss.android.ugc.aweme.feed.widget.LoadMoreFrameLayout;
import com.ss.android.ugc.aweme.framework.logging.FrameworkLog;
import com.ss.android.ugc.aweme.video.VideoPlayerManager;
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;

import kotlin.Pair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The feed pager panel: its awemes a page each in a vertical pager (inside the pull-down refresh and
 * the pull-up load-more frames), the page that settles played by the shared player
 * (FeedPanelActions hears the pager), the cover and bottom bar moved with the page. A page fragment
 * attaches it and hands on its views and lifecycle.
 */
public class FeedActionPanel extends BaseFeedPanelFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FeedActionPanel";

    VerticalViewPager pager;
    /** The pull-down refresh frame around the feed, and the one inside it around the pager. */
    FeedSwipeRefreshLayout outerPager;
    FeedSwipeRefreshLayout innerPager;
    LoadMoreFrameLayout loadMoreLayout;
    View coverView;
    View bottomView;
    View followGuideView;
    FeedAdapter feedAdapter;
    FeedParam feedParams = new FeedParam();
    final FeedPlayerController playerController = new FeedPlayerController();
    final PlayerPageHelper backgroundHelper = new PlayerPageHelper();
    final PageRecorder pageRecorder = new PageRecorder();
    GuideController guideController;
    /** Steps the bottom bar aside while a guide shows over the pages. */
    FeedOverlayController overlayController;
    /** The dialog shown while one of the panel's requests runs. */
    Dialog progressDialog;
    FollowGuideHelper guideHelper;
    /** Live items selected so far, by aid. */
    final Map<String, Boolean> liveAidMap = new HashMap<>();
    /** The impression reporter's key; no impressions are reported without one. */
    String impressionKey;
    /** Where the watched position is kept (VideoPositionEvent), when hasPositionRecord. */
    String pendingPositionKey;
    boolean hasPositionRecord;
    long minWatchTime;
    int lastReportedPosition = -1;
    String enterReason;
    Aweme currentAweme;
    /** Extra event parameters of the panel's page, handed on with what it opens. */
    final Map<String, String> extraParams = new HashMap<>();

    int currentIndex;
    int pendingPosition = -1;
    int lastSelectedPosition = -1;
    float scrollPreviousOffset;
    /** Set by the adapter's data changes to -1 (unset). */
    int cachedPosition = -1;
    int cachedOffset = -1;
    int cachedIndex = -1;
    boolean isFirstPage = true;
    boolean pageInitialized;
    boolean isDragging;
    boolean isScrollingForward = true;
    boolean willPageChangeByPreLoad;
    boolean needRefresh;
    boolean canAutoPlay = true;
    boolean guideReady;
    boolean isSettingItem;
    boolean isSettingItemPending;
    boolean isBlocked;
    boolean isMotionBlocked;
    boolean hasStartedDownload;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.feed_action_panel, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.outerPager = view.findViewById(R.id.feed_outer_refresh);
        this.innerPager = view.findViewById(R.id.feed_inner_refresh);
        this.loadMoreLayout = view.findViewById(R.id.feed_load_more);
        this.pager = view.findViewById(R.id.feed_pager);
        this.coverView = view.findViewById(R.id.feed_cover);
        this.bottomView = view.findViewById(R.id.feed_bottom);
        this.followGuideView = view.findViewById(R.id.feed_follow_guide);
        this.guideHelper = new FollowGuideHelper(this.followGuideView);
        this.overlayController = new FeedOverlayController(this.bottomView);
        this.feedAdapter = new FeedAdapter();
        this.feedAdapter.registerDataSetObserver(new PanelDataSetObserver(this));
        this.pager.setAdapter(this.feedAdapter);
        this.pager.addOnPageChangeListener(new FeedPanelActions(this));
        this.pager.setOnGenericMotionListener(new PanelGenericMotionListener(this));
        PanelGestureCallback gestures = new PanelGestureCallback(this);
        this.pager.setOnTouchListener(new DoubleTapTouchListener(this.activity,
                new GestureDetector(this.activity, new SwipeLeftGestureListener(gestures)), gestures, new Handler(Looper.getMainLooper())));
        this.pager.post(new PanelInsetsRunnable(this));
        this.loadMoreLayout.addOnOffsetChangedListener(new LoadMoreTranslationListener(this));
        view.addOnLayoutChangeListener(new PanelLayoutChangeListener(this));
        getPlayerManager().setPlayerListener(this.playerController);
    }

    @Override
    public void onDestroyView() {
        getPlayerManager().stop();
        getPlayerManager().setPlayerListener(null);
        super.onDestroyView();
    }

    /** Shows the awemes, from the first; the pager selects it once it lays out. */
    public void setItems(List<Aweme> awemes) {
        this.isFirstPage = true;
        this.currentIndex = 0;
        this.feedAdapter.setItems(awemes);
        this.pager.setCurrentItem(0, false);
    }

    public FeedParam getFeedParams() {
        return this.feedParams;
    }

    public void setFeedParams(FeedParam feedParams) {
        this.feedParams = feedParams;
    }

    public FeedAdapter getFeedAdapter() {
        return this.feedAdapter;
    }

    public VerticalViewPager getPager() {
        return this.pager;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    VideoPlayerManager getPlayerManager() {
        return VideoPlayerManager.getInstance();
    }

    static boolean isLiveHolder(IFeedViewHolder holder) {
        return holder != null && holder.getAweme() != null && holder.getAweme().isLive();
    }

    /** The page the pager stands at: while a selection is made, the page selected. */
    IFeedViewHolder getCurrentHolder() {
        return this.feedAdapter == null ? null : this.feedAdapter.getHolderAt(this.pager == null ? this.currentIndex : this.pager.getCurrentItem());
    }

    IFeedViewHolder getNextHolder() {
        return this.feedAdapter.getHolderAt(this.currentIndex + 1);
    }

    /** The page the pager stands at. */
    IFeedViewHolder getPageHolder() {
        return this.feedAdapter.getHolderAt(this.pager.getCurrentItem());
    }

    /** The page left for the one selected: above it after a move forward, below it after one back. */
    IFeedViewHolder getHolderAt(boolean forward) {
        return this.feedAdapter.getHolderAt(this.pager.getCurrentItem() + (forward ? -1 : 1));
    }

    public Map<String, String> getExtraParams() {
        return this.extraParams;
    }

    public Aweme getCurrentAweme() {
        return this.currentAweme;
    }

    void updateCurrentAweme(Aweme aweme) {
        this.currentAweme = aweme;
    }

    VideoViewComponent getVideoView() {
        IFeedViewHolder holder = getCurrentHolder();
        return holder == null ? null : holder.getVideoView();
    }

    /** The view over the page (its cover while the video loads), from the panel's layout. */
    View getCoverView(boolean create) {
        return this.coverView;
    }

    String getSourceTag() {
        return this.feedParams.getEventType();
    }

    String getCategory() {
        return this.feedParams.getEventType();
    }

    void setEnterReason(String reason) {
        this.enterReason = reason;
    }

    /** Whether this is a panel other than the home feed ("homepage_hot"). */
    boolean isNotFeedTab() {
        return !"homepage_hot".equals(this.feedParams.getEventType());
    }

    int getTabIndex() {
        return isNotFeedTab() ? 1 : 0;
    }

    /** The videos of a mix (a series), which go on by themselves. */
    boolean isMixVideo() {
        return "mix".equals(this.feedParams.getPageType());
    }

    boolean isHiddenFragment() {
        Fragment fragment = getFragment();
        return fragment != null && fragment.isHidden();
    }

    boolean isPageVisible() {
        Fragment fragment = getFragment();
        return fragment != null && fragment.isResumed() && !fragment.isHidden();
    }

    boolean isPlayPageVisible() {
        return isPageVisible();
    }

    boolean isScrollLocked() {
        return this.pager != null && !this.pager.isScrollEnabled();
    }

    /** Whether the next video starts by itself when one ends; the feed leaves that to the user. */
    boolean isAutoPlayEnabled() {
        return false;
    }

    boolean isPlayable(Aweme aweme, boolean ignoreVisibility) {
        return aweme != null && (aweme.isLive() || aweme.isCanPlay());
    }

    /** The feed's content: its pager. */
    boolean isPrimaryHidden() {
        return this.pager == null || this.pager.getVisibility() != View.VISIBLE;
    }

    /** The bottom bar under the pages. */
    boolean isSecondaryHidden() {
        return this.bottomView == null || this.bottomView.getVisibility() != View.VISIBLE;
    }

    boolean shouldReportImpression() {
        return this.impressionKey != null;
    }

    /** Plays the aweme when it may play and the page shows; true when it plays. */
    boolean tryPlay(Aweme aweme, boolean ignoreVisibility, IFeedViewHolder holder) {
        if (!isPlayable(aweme, ignoreVisibility) || (!ignoreVisibility && !isPlayPageVisible())) {
            return false;
        }
        this.playerController.bindHolder(holder);
        getPlayerManager().play(aweme);
        return true;
    }

    void startPlayback() {
        tryPlay(this.feedAdapter.getAwemeAt(this.currentIndex), false, getCurrentHolder());
    }

    void stopPreviousPlay() {
        getPlayerManager().stop();
    }

    /** Lets go of a playback of another aweme than the current one. */
    void releasePlayback() {
        Aweme playing = getPlayerManager().getPlayingAweme();
        if (playing != null && playing != this.feedAdapter.getAwemeAt(this.currentIndex)) {
            getPlayerManager().stop();
        }
    }

    void clearPlayerState() {
        this.playerController.reset();
    }

    void resetFeedState() {
        this.lastSelectedPosition = -1;
        this.scrollPreviousOffset = 0.0f;
    }

    /** An item that cannot play is selected: nothing plays under it. */
    void handleUnplayable(int position, boolean wasFirstPage) {
        getPlayerManager().stop();
        FrameworkLog.log(Log.INFO, TAG, "aweme at " + position + " can't play, first page: " + wasFirstPage);
    }

    void updatePageIndex(int position) {
        this.feedParams.douCurAwemeIndex = position;
    }

    /** Gets the page at position ready before it shows. */
    void prepareItemAt(int position) {
        IFeedViewHolder holder = this.feedAdapter.getHolderAt(position);
        if (holder != null) {
            holder.preload();
        }
    }

    /** The follow guide goes with the page under it. */
    void showFollowGuide() {
        if (this.followGuideView != null && this.coverView != null) {
            this.followGuideView.setTranslationY(this.coverView.getTranslationY());
        }
    }

    /** The cover and bottom bar go back over the page that shows. */
    void adjustLayout() {
        if (this.coverView != null && !this.isDragging) {
            this.coverView.setTranslationY(0.0f);
            this.bottomView.setTranslationY(0.0f);
        }
    }

    void focusCurrentItem() {
        if (this.pager != null) {
            this.pager.requestFocus();
        }
    }

    /** Hides the progress dialog of a request, when one shows. */
    void dismissProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = null;
    }

    /** The pages are made again from the list, and the current one plays. */
    void reloadPanel() {
        this.feedAdapter.notifyDataSetChanged();
        startPlayback();
    }

    /** The current page shows again in place: cover and bottom bar over it, its video playing. */
    void refreshPanel() {
        adjustLayout();
        startPlayback();
    }

    /** An aweme that changed status (deleted, made private) leaves the feed; its playback stops. */
    void onAwemeStatusChanged(String aid) {
        Aweme playing = getPlayerManager().getPlayingAweme();
        if (playing != null && TextUtils.equals(aid, playing.getAid())) {
            getPlayerManager().stop();
        }
        if (this.feedAdapter.removeAweme(aid)) {
            updateCurrentAweme(this.feedAdapter.getAwemeAt(this.currentIndex));
        }
    }

    /** The current aweme is bound again (its data changed): the panel's copy follows. */
    void refreshCurrentItem() {
        updateCurrentAweme(this.feedAdapter.getAwemeAt(this.currentIndex));
    }

    /** Gets the page showing aweme ready before it is reached. */
    void preloadAweme(Aweme aweme) {
        for (int i = 0; i < this.feedAdapter.getCount(); i++) {
            if (this.feedAdapter.getAwemeAt(i) == aweme) {
                prepareItemAt(i);
                return;
            }
        }
    }

    /** Where the aweme stands in the adapter's list (-1: not in it); run off the caller's thread. */
    static Integer fetchAdapterResult(Aweme aweme, FeedAdapter adapter) {
        return adapter.indexOf(aweme);
    }

    /** An extra (key, value) for the page at index: put on it while it still shows the aweme. */
    void handlePair(Aweme aweme, IFeedViewHolder holder, int index, Pair<String, String> extra) {
        if (holder != null && holder.getAweme() == aweme && this.feedAdapter.getAwemeAt(index) == aweme) {
            holder.putExtra(extra.getFirst(), extra.getSecond());
        }
    }

    /** The screen an action waited on returned OK: the action is made, and the page shows its result. */
    void handleResult(Aweme aweme, String eventType, String eventLabel, FeedDataHelper dataHelper, int index) {
        if (dataHelper != null) {
            dataHelper.onActionAllowed(aweme, eventType, eventLabel, index);
        }
        IFeedViewHolder holder = this.feedAdapter.getHolderAt(index);
        if (holder != null) {
            holder.updateAweme(aweme);
        }
        if (index == this.currentIndex) {
            refreshCurrentItem();
        }
    }

    // Hooks for the panels over this one; the feed itself does nothing more at these points.

    void onStartDragging() {
    }

    /** A double tap on the page of holder (not a story), showing aweme. */
    void onFeedTouch(MotionEvent event, IFeedViewHolder holder, Aweme aweme) {
    }

    void onScrollStateChanged(int state) {
    }

    void onScrollSettled() {
    }

    void onPageSwitched() {
    }

    void onAwemeSwitched(boolean forward, Aweme from, Aweme to) {
    }

    protected void onSelectionChanged() {
    }

    void refreshState() {
    }
}
