/*
 * Turns the feed pager's ViewPager callbacks into playback, prerender, live-preload, overlay and
 * guide updates on the shared FeedActionPanel. onPageSelected stops or pauses the outgoing item,
 * binds the incoming holder and records the new position in selectedPosition. Later,
 * onPageScrolled sees the pager come to rest on that position (offset near zero), clears
 * selectedPosition and starts playback there. onPageScrollStateChanged stores scrollState, which
 * onPageScrolled reads so that it prerenders and preloads live items only while the user drags.
 * All three methods read and write panel fields such as currentIndex, isFirstPage and isDragging,
 * so the order in which the pager calls them decides what each one sees.
 */
package com.ss.android.ugc.aweme.feed.panel;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.common.utility.UIUtils;
import com.bytedance.ies.abmock.ABMockManager;
import com.bytedance.ies.dmt.ui.toast.DmtToastUtils;
import com.bytedance.ies.dmt.ui.utils.DmtUiUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.appdownload.api.service.IAppDownloadService;
import com.ss.android.ugc.appdownload.impl.AppDownloadServiceImpl;
import com.ss.android.ugc.aweme.AwemeSettings;
import com.ss.android.ugc.aweme.ForegroundActivityMonitor;
import com.ss.android.ugc.aweme.adaptation.AdaptationManager;
import com.ss.android.ugc.aweme.app.SharePrefCache;
import com.ss.android.ugc.aweme.app.worker.CallbackThread;
import com.ss.android.ugc.aweme.app.worker.ThreadHolder;
import com.ss.android.ugc.aweme.app.worker.TimedText;
import com.ss.android.ugc.aweme.commercialize.splash.livesplash.LiveSplashUtil;
import com.ss.android.ugc.aweme.commercialize.utils.CommercialUtils;
import com.ss.android.ugc.aweme.common.widget.VerticalViewPager;
import com.ss.android.ugc.aweme.familiar.service.FamiliarServiceHolder;
import com.ss.android.ugc.aweme.feed.adapter.IFeedViewHolder;
import com.ss.android.ugc.aweme.feed.adapter.SpecialFeedViewHolder;
import com.ss.android.ugc.aweme.feed.event.VideoPositionEvent;
import com.ss.android.ugc.aweme.feed.experiment.FeedExperimentHelper;
import com.ss.android.ugc.aweme.feed.experiment.FeedExperimentManager;
import com.ss.android.ugc.aweme.feed.helper.PlayContinueHelper;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.ui.seekbar.SeekBarAttachEvent;
import com.ss.android.ugc.aweme.feed.ui.seekbar.SeekBarScrollStateEvent;
import com.ss.android.ugc.aweme.feed.utils.FeedAwemeUtils;
import com.ss.android.ugc.aweme.feed.utils.FeedHolderUtils;
import com.ss.android.ugc.aweme.feed.utils.FeedPlayLogger;
import com.ss.android.ugc.aweme.framework.logging.FrameworkLog;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.im.service.IIMService;
import com.ss.android.ugc.aweme.main.IMainPage;
import com.ss.android.ugc.aweme.main.page.AwemeChangeCallBack;
import com.ss.android.ugc.aweme.newfollow.util.FeedImpressionReporter;
import com.ss.android.ugc.aweme.player.PlayerAbHelper;
import com.ss.android.ugc.aweme.player.ab.abs.prender.PlayerAbPrerenderPrevEnableExp;
import com.ss.android.ugc.aweme.utils.EventBus2;
import com.ss.android.ugc.aweme.utils.ad.AdPlayUtils;
import com.ss.android.ugc.aweme.video.VideoPlayConfig;
import com.ss.android.ugc.aweme.video.VideoPlayerManager;
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;

import kotlin.jvm.functions.Function0;

public class FeedPanelActions implements ViewPager.OnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position passed to onPageSelected that still waits for the settle check in onPageScrolled;
     * -1 before any selection and again once that check has run.
     */
    int selectedPosition;
    /**
     * Last position selected, compared in onPageSelected to detect a forward move; starts at -1,
     * so a first selection at 0 counts as forward.
     */
    int previousPosition;
    /**
     * Position whose aweme id is logged when its playback is stopped by the next selection.
     */
    int lastPlayedPosition;
    /**
     * Set once any nonzero pixel offset is seen and never cleared in this class; it passes to the
     * adapter and gives a "slide" enter reason.
     */
    boolean hasScrolled;
    /**
     * Latest positionOffset, read by onPageSelected to tell whether the pager is already at rest.
     */
    float scrollOffset;
    /**
     * True while the scrolled position differs from panel.currentIndex; it keeps the idle branch
     * of onPageScrollStateChanged from running mid-change.
     */
    boolean pageChanging;
    /**
     * Set once a live item has been started early during a drag, so it is started once per drag
     * and onPageSelected need not restart it.
     */
    boolean livePreloaded;
    /**
     * Last state from onPageScrollStateChanged; 1 equals ViewPager.SCROLL_STATE_DRAGGING, and -1
     * means no callback yet.
     */
    int scrollState;
    final FeedActionPanel panel;

    public void onPageScrollStateChanged(int state) {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body; the same guard recurs throughout these files.
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 102032).isSupported) {
            return;
        }
        // The event below is posted for every state, settling
        // included.
        this.scrollState = state;
        this.panel.isDragging = state == ViewPager.SCROLL_STATE_DRAGGING;
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            this.panel.onStartDragging();
            IFeedViewHolder currentHolder = this.panel.getCurrentHolder();
            if (currentHolder != null) {
                currentHolder.onScrollStart();
            }
        } else if (state == ViewPager.SCROLL_STATE_IDLE && !this.pageChanging) {
            this.livePreloaded = false;
            IFeedViewHolder currentHolder = this.panel.getCurrentHolder();
            if (currentHolder != null) {
                currentHolder.onScrollIdle();
                // With live preload on, settling on a non-live holder stops the shared
                // VideoPlayerManager.
                if (FeedExperimentHelper.isLivePreloadEnabled(this.panel.feedParams.getEventType()) && !FeedActionPanel.isLiveHolder(currentHolder)) {
                    VideoPlayerManager.getInstance().stop();
                }
            }
        }
        EventBus2.post(new SeekBarScrollStateEvent(this.panel.getCurrentAweme(), state, this.panel.getSourceTag()));
        this.panel.onScrollStateChanged(state);
    }

    /**
     * All positions start at -1 so no real page index matches them before the first selection, and
     * scrollState -1 matches no ViewPager state.
     */
    FeedPanelActions(FeedActionPanel feedActionPanel) {
        this.panel = feedActionPanel;
        this.selectedPosition = -1;
        this.previousPosition = -1;
        this.lastPlayedPosition = -1;
        this.scrollState = -1;
    }

    /**
     * Runs on every scroll frame. It prerenders during drags, fakes a selection for the first
     * page, starts playback once a selected page settles, moves the cover and bottom views with
     * the page, preloads live items and preloads the next holder.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 102035).isSupported) {
            // Prerendering happens only while a finger is down. At position == currentIndex with a
            // positive offset, the next item is being pulled in; a lower position means the
            // previous item is showing.
            if (this.scrollState == 1) {
                if (position == this.panel.currentIndex && positionOffset > 0.0f) {
                    this.panel.playerController.preRender(position, true);
                } else if (position < this.panel.currentIndex) {
                    PlayerAbHelper abHelper = PlayerAbHelper.INSTANCE;
                    // The prerender-previous switch is on only when the patched result says so or
                    // when the experiment value read for player_prerender_prev_enable equals 1.
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], abHelper, PlayerAbHelper.changeQuickRedirect, false, 148137);
                    boolean prerenderPrevEnabled;
                    if (result.isSupported) {
                        prerenderPrevEnabled = (Boolean) result.result;
                    } else if (ABMockManager.getInstance().getIntValue(PlayerAbPrerenderPrevEnableExp.class, true, "player_prerender_prev_enable", 31744, 1) == 1) {
                        prerenderPrevEnabled = true;
                    } else {
                        prerenderPrevEnabled = false;
                    }
                    if (prerenderPrevEnabled) {
                        this.panel.playerController.preRender(position, false);
                    }
                }
            }
            this.pageChanging = position != this.panel.currentIndex;
            // Captured before isFirstPage is cleared below, so the needRefresh check still sees
            // whether this callback began on the first page.
            boolean wasFirstPage = this.panel.isFirstPage;
            // The first callback at rest is treated as a selection of that page. Because
            // onPageSelected sets selectedPosition, the settle check below can fire in this same
            // call; isFirstPage is then cleared so this happens once.
            if (this.panel.isFirstPage && positionOffset == 0.0f && positionOffsetPixels == 0) {
                onPageSelected(position);
                this.panel.isFirstPage = false;
            }
            if (positionOffsetPixels != 0) {
                this.hasScrolled = true;
            }
            // One-shot flag consumed here: the rest of this callback is skipped, including the
            // scrollOffset update, overlay translation and preloads.
            if (this.panel.willPageChangeByPreLoad) {
                this.panel.willPageChangeByPreLoad = false;
                return;
            }
            this.scrollOffset = positionOffset;
            // Settle check: the pager rests on the page onPageSelected chose, with offset under
            // 1e-10 counted as zero. Resetting selectedPosition to -1 makes it run once per
            // selection.
            if (position == this.selectedPosition && positionOffset < 1e-10f) {
                this.panel.currentIndex = position;
                this.selectedPosition = -1;
                this.panel.resetFeedState();
                this.panel.releasePlayback();
                this.panel.clearPlayerState();
                View coverView = this.panel.getCoverView(false);
                if (coverView != null) {
                    coverView.setAlpha(0.0f);
                }
                if (!wasFirstPage) {
                    this.panel.needRefresh = true;
                }
                Aweme awemeAt = this.panel.feedAdapter.getAwemeAt(position);
                // An item that is neither live nor playable ends the callback here, skipping
                // overlay translation and preloads.
                if (awemeAt != null && !awemeAt.isLive() && !awemeAt.isCanPlay()) {
                    return;
                }
                // True when another page covers the main one while this fragment is not hidden;
                // playback is then held back.
                boolean fragmentInvisible = AwemeSettings.getMainStateService().isOtherPageVisible() && !this.panel.isHiddenFragment();
                if (this.panel.isPlayable(awemeAt, false) && this.panel.isPlayPageVisible() && !FeedAwemeUtils.shouldSkipPlay(this.panel.feedAdapter.getAwemeAt(this.panel.currentIndex)) && this.panel.canAutoPlay && !fragmentInvisible) {
                    if (AdPlayUtils.isBlocked(this.panel.feedAdapter.getAwemeAt(this.panel.currentIndex))) {
                        DmtToastUtils.makeText(this.panel.getContext(), 2131573338).show();
                    } else if (VideoPlayConfig.isVideoViewMode()) {
                        IFeedViewHolder currentHolder = this.panel.getCurrentHolder();
                        if (currentHolder != null) {
                            if (this.panel.feedAdapter.getAwemeAt(this.panel.currentIndex).isLive()) {
                                VideoPlayerManager.getInstance();
                            } else if (currentHolder.getVideoView() != null) {
                                currentHolder.getVideoView().setPlayerListener(this.panel.playerController);
                                currentHolder.getVideoView().play();
                            }
                        }
                    } else if (this.panel.feedAdapter.getAwemeAt(this.panel.currentIndex).isLive()) {
                        VideoPlayerManager.getInstance();
                        if (this.panel.isAutoPlayEnabled() && this.panel.getCurrentHolder() != null) {
                            this.panel.getCurrentHolder().onComplete();
                        }
                    } else {
                        this.panel.getPlayerManager().setPlayerListener(this.panel.playerController);
                        if (this.panel.isAutoPlayEnabled() && this.panel.getCurrentHolder() != null) {
                            this.panel.getCurrentHolder().onAutoPlay();
                            this.panel.getPlayerManager().resume();
                        }
                        this.panel.startPlayback();
                    }
                }
                // Feed tabs only are told that scrolling has settled.
                if (!this.panel.isNotFeedTab()) {
                    this.panel.onScrollSettled();
                }
            }
            // Overlays follow the current page. When position equals currentIndex, that page moves
            // up by positionOffsetPixels, so the translation is its negative. Otherwise the
            // current page sits one page height lower. With height 2000 and 500 pixels scrolled,
            // it lands at 1500.
            if (position == this.panel.currentIndex) {
                View coverView = this.panel.getCoverView(true);
                float translation = (float) (-positionOffsetPixels);
                coverView.setTranslationY(translation);
                this.panel.bottomView.setTranslationY(translation);
                if (!this.panel.isNotFeedTab() && this.panel.followGuideView != null && ((Boolean) SharePrefCache.inst().getFollowGuideShown().getValue()).booleanValue()) {
                    this.panel.showFollowGuide();
                }
            } else {
                // An unmeasured pager (height 0) falls back to full-screen height on non-feed tabs
                // or screen height on the feed tab; an enabled AdaptationManager overrides both.
                int measuredHeight = this.panel.innerPager.getMeasuredHeight();
                if (measuredHeight == 0) {
                    if (this.panel.isNotFeedTab()) {
                        measuredHeight = DmtUiUtils.getFullScreenHeight(this.panel.getContext());
                    } else {
                        measuredHeight = UIUtils.getScreenHeight(this.panel.getContext());
                    }
                }
                if (AdaptationManager.getInstance().adaptationEnabled) {
                    measuredHeight = AdaptationManager.getInstance().adaptedHeight;
                }
                float translation = (float) (measuredHeight - positionOffsetPixels);
                this.panel.getCoverView(true).setTranslationY(translation);
                this.panel.bottomView.setTranslationY(translation);
                if (!this.panel.isNotFeedTab() && this.panel.followGuideView != null && ((Boolean) SharePrefCache.inst().getFollowGuideShown().getValue()).booleanValue()) {
                    this.panel.showFollowGuide();
                }
            }
            // On non-feed tabs the follow guide is re-shown while guideReady holds, which
            // PanelDismissListener clears.
            if (this.panel.isNotFeedTab() && this.panel.guideReady && this.panel.followGuideView != null) {
                this.panel.showFollowGuide();
            }
            Aweme currentAweme = this.panel.feedAdapter.getAwemeAt(this.panel.currentIndex);
            // Live preload runs only while dragging away from a non-live current item and only
            // once per drag. Past an offset of 0.5 it checks the item at position with the page
            // holder; otherwise the item at position+1 with the next holder. Dragging forward from
            // index 3 gives position 3 and a small offset, so item 4 is checked.
            if (FeedExperimentHelper.isLivePreloadEnabled(this.panel.feedParams.getEventType()) && currentAweme != null && !currentAweme.isLive() && !this.livePreloaded && this.scrollState == 1) {
                if (positionOffset > 0.5f) {
                    Aweme targetAweme = this.panel.feedAdapter.getAwemeAt(position);
                    if (targetAweme != null && targetAweme.isLive()) {
                        IFeedViewHolder holder = this.panel.getPageHolder();
                        this.panel.tryPlay(targetAweme, false, holder);
                        this.livePreloaded = true;
                    }
                } else {
                    Aweme targetAweme = this.panel.feedAdapter.getAwemeAt(position + 1);
                    if (targetAweme != null && targetAweme.isLive()) {
                        IFeedViewHolder holder = this.panel.getNextHolder();
                        this.panel.tryPlay(targetAweme, false, holder);
                        this.livePreloaded = true;
                    }
                }
            }
            // Intercept predicates are installed again on both pagers in every callback while the
            // experiment is enabled.
            if (FamiliarServiceHolder.INSTANCE.getFamiliarExperimentService().isInterceptEnabled()) {
                this.panel.outerPager.setInterceptPredicate(new PrimaryActionChecker(this));
                this.panel.innerPager.setInterceptPredicate(new SecondaryActionChecker(this));
            }
            // Marks that a scroll callback has got this far; onPageSelected reads it to decide
            // whether to keep the first video playing.
            this.panel.pageInitialized = true;
            if (this.panel.getNextHolder() != null) {
                this.panel.getNextHolder().preload();
            }
        }
    }

    /**
     * currentIndex still holds the outgoing page until near the end, so every comparison with it
     * above that point refers to the previous item. The early returns for a scroll lock, a block,
     * a pending programmatic set or a preload-driven change leave later steps unrun.
     */
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 102036).isSupported) {
            return;
        }
        this.panel.isDragging = false;
        PlayerPageHelper playerPageHelper = this.panel.backgroundHelper;
        View pagerView = this.panel.pager;
        // The background helper refreshes the pager at once when delayMs is 0, otherwise after a
        // delay posted on the pager view.
        if (!PatchProxy.proxy(new Object[]{pagerView}, playerPageHelper, PlayerPageHelper.changeQuickRedirect, false, 102682).isSupported && pagerView != null
                && !DmtFixFullVideoBlackIssueSetting.INSTANCE.disable()) {
            if (playerPageHelper.delayMs == 0L) {
                playerPageHelper.refresh(pagerView);
            } else {
                pagerView.postDelayed(new PlayerPageHelper.RefreshRunnable(playerPageHelper, pagerView), playerPageHelper.delayMs);
            }
        }
        // Both values are reset before any early return.
        this.panel.lastSelectedPosition = -1;
        this.panel.scrollPreviousOffset = 0.0f;
        // Returning here leaves selectedPosition unchanged, so onPageScrolled will not start
        // playback for this position.
        if (this.panel.isScrollLocked()) {
            return;
        }
        if (this.panel.isBlocked) {
            return;
        }
        // Tab 0 tells the guide service about a forward move.
        if (this.panel.getTabIndex() == 0 && position > this.previousPosition) {
            AwemeSettings.getGuideService().onSlideDown(this.panel.getContext());
        }
        // The first page's position is kept as pendingPosition; later selections record the panel
        // class name with a timestamp instead.
        if (this.panel.isFirstPage) {
            this.panel.pendingPosition = position;
        }
        if (!this.panel.isFirstPage) {
            // The predictor is used only when ThreadHolder.instance exists.
            boolean predictInitialized = ThreadHolder.instance != null;
            if (predictInitialized) {
                PatchProxyResult instanceResult = PatchProxy.proxy(new Object[0], null, ThreadHolder.quickRedirect, true, 54940);
                ThreadHolder predictor;
                if (instanceResult.isSupported) {
                    predictor = (ThreadHolder) instanceResult.result;
                } else {
                    if (ThreadHolder.instance == null) {
                        throw new RuntimeException("UserActionPredict not init");
                    }
                    predictor = ThreadHolder.instance;
                }
                String name = this.panel.getClass().getName();
                if (!PatchProxy.proxy(new Object[]{name}, predictor, ThreadHolder.quickRedirect, false, 54941).isSupported
                        && !TextUtils.isEmpty(name)) {
                    TimedText timedText = new TimedText(name, System.currentTimeMillis());
                    if (!PatchProxy.proxy(new Object[]{timedText}, predictor, ThreadHolder.quickRedirect, false, 54943).isSupported) {
                        PatchProxyResult containsResult = PatchProxy.proxy(new Object[]{timedText}, predictor, ThreadHolder.quickRedirect, false, 54939);
                        boolean alreadyKnown;
                        if (containsResult.isSupported) {
                            alreadyKnown = (Boolean) containsResult.result;
                        } else if (predictor.names.contains(timedText.text)) {
                            alreadyKnown = true;
                        } else {
                            alreadyKnown = false;
                        }
                        // A name already in predictor.names is not sent again. A new one becomes
                        // the predictor's latest TimedText and is posted to the callback thread's
                        // handler as a message with what 0.
                        if (!alreadyKnown) {
                            predictor.timedText = timedText;
                            CallbackThread callbackThread = predictor.thread;
                            if (!PatchProxy.proxy(new Object[]{timedText}, callbackThread, CallbackThread.quickRedirect, false, 54936).isSupported && callbackThread.handler != null) {
                                Message message = callbackThread.handler.obtainMessage(0);
                                message.obj = timedText;
                                message.setTarget(callbackThread.handler);
                                callbackThread.handler.sendMessage(message);
                            }
                        }
                    }
                }
            }
        }
        if (!this.panel.isFirstPage && this.panel.guideController != null) {
            GuideController guideController = this.panel.guideController;
            PatchProxyResult guideResult = PatchProxy.proxy(new Object[0], guideController, GuideController.changeQuickRedirect, false, 197258);
            boolean guideShowing;
            if (guideResult.isSupported) {
                guideShowing = (Boolean) guideResult.result;
            } else {
                View guideView = guideController.guideView;
                // A visible guide is dismissed when the page
                // changes.
                if (guideView != null && guideView.getVisibility() == View.VISIBLE) {
                    guideShowing = true;
                } else {
                    guideShowing = false;
                }
            }
            if (guideShowing) {
                this.panel.guideController.dismiss();
                this.panel.guideHelper.hide();
            }
        }
        this.panel.onPageSwitched();
        AwemeSettings.getGuideService().onPageSelected();
        if (this.panel.feedAdapter != null) {
            this.panel.feedAdapter.onPageSelected(position, this.hasScrolled, this.panel.isNotFeedTab());
        }
        if (this.panel.pageRecorder != null) {
            this.panel.pageRecorder.record();
        }
        // Compared against the old currentIndex; reselecting the same index counts as forward.
        this.panel.isScrollingForward = position >= this.panel.currentIndex;
        // While an item is being set in code, the switch callback is skipped.
        if (!this.panel.isSettingItem) {
            this.panel.onAwemeSwitched(this.panel.isScrollingForward, this.panel.feedAdapter.getAwemeAt(this.panel.currentIndex), this.panel.feedAdapter.getAwemeAt(position));
        }
        // While a programmatic set is pending, selections of any other position are logged and
        // dropped. Reaching currentIndex clears the pending flag below.
        if (this.panel.isSettingItemPending && position != this.panel.currentIndex) {
            StringBuilder sb = new StringBuilder("onPageSelected-> mSetItem && position != mCurIndex return!, mCurIndex is ");
            sb.append(this.panel.currentIndex);
            FrameworkLog.log(Log.ERROR, "BaseListFragmentPanel", sb.toString());
            return;
        }
        if (position == this.panel.currentIndex) {
            this.panel.isSettingItemPending = false;
        }
        // After a scroll the holder gets its category and is prepared. Without one, only the first
        // page or a changed index prepares it. Holders whose getPosition() is 101 are never
        // prepared here and get onSelected instead when they are SpecialFeedViewHolder.
        this.panel.updatePageIndex(position);
        IFeedViewHolder currentHolder = this.panel.getCurrentHolder();
        if (this.hasScrolled) {
            this.panel.setEnterReason("slide");
            if (currentHolder != null) {
                currentHolder.setCategory(this.panel.getCategory());
                if (currentHolder.getPosition() != 101) {
                    currentHolder.onPrepare();
                }
            }
        } else if ((this.panel.isFirstPage || this.panel.currentIndex != position) && currentHolder != null && currentHolder.getPosition() != 101) {
            currentHolder.onPrepare();
        }
        // Captured before the flag is cleared so handleUnplayable below still learns whether this
        // was the first page. The flag clears only once the pager has children.
        boolean wasFirstPage = this.panel.isFirstPage;
        if (this.panel.pager != null && this.panel.pager.getChildCount() > 0) {
            this.panel.isFirstPage = false;
        }
        if ((currentHolder instanceof SpecialFeedViewHolder) && currentHolder.getPosition() == 101) {
            ((SpecialFeedViewHolder) currentHolder).onSelected();
        }
        // Arms the settle check in onPageScrolled. The global FeedPositionHolder is updated only
        // when the context is an IMainPage.
        this.selectedPosition = position;
        Context context = this.panel.getContext();
        if (context instanceof IMainPage) {
            FeedPositionHolder.currentPosition = this.selectedPosition;
        }
        Aweme awemeAt = this.panel.feedAdapter.getAwemeAt(position);
        if (awemeAt != null && awemeAt.isLive()) {
            this.panel.liveAidMap.put(awemeAt.getAid(), Boolean.TRUE);
        }
        EventBus2.post(new SeekBarAttachEvent(awemeAt, this.panel.feedParams.getEventType(), this.panel.feedParams.getPageType(), this.panel));
        this.previousPosition = position;
        // A preload-driven change returns before any stop or start of playback, with
        // selectedPosition already set.
        if (this.panel.willPageChangeByPreLoad) {
            FrameworkLog.log(Log.ERROR, "BaseListFragmentPanel", "onPageSelected-> mWillPageChangeByPreLoad return!");
            return;
        }
        // Background means the page is visible and either a PausableActivity reports paused or the
        // activity monitor returns state 2; an invisible page never counts as background.
        boolean activityBackground;
        if (!this.panel.isPageVisible()) {
            activityBackground = false;
        } else if (this.panel.activity instanceof PausableActivity) {
            activityBackground = ((PausableActivity) this.panel.activity).isPaused();
        } else if (ForegroundActivityMonitor.getActivityState(this.panel.activity) == 2) {
            activityBackground = true;
        } else {
            activityBackground = false;
        }
        boolean fragmentInvisible;
        if (AwemeSettings.getMainStateService().isOtherPageVisible() && !this.panel.isHiddenFragment()) {
            fragmentInvisible = true;
        } else {
            fragmentInvisible = false;
        }
        // The outgoing holder depends on the scroll direction just computed.
        IFeedViewHolder lastHolder = this.panel.getHolderAt(this.panel.isScrollingForward);
        if (!activityBackground && !fragmentInvisible) {
            // With pauseOnPageChange the outgoing item is paused rather than stopped.
            if (VideoPlayConfig.pauseOnPageChange) {
                if (!VideoPlayConfig.isVideoViewMode()) {
                    this.panel.stopPreviousPlay();
                } else {
                    FeedActionPanel feedActionPanel = this.panel;
                    if (!PatchProxy.proxy(new Object[]{lastHolder}, feedActionPanel, FeedActionPanel.changeQuickRedirect, false, 102076).isSupported
                            && lastHolder != null && lastHolder.getVideoView() != null) {
                        lastHolder.getVideoView().pause();
                    }
                }
            } else {
                IIMService imService = (IIMService) IMService.createIIMServicebyMonsterPlugin(false);
                // && binds tighter than ||: the first video keeps playing when continue-play
                // applies and the page is first, not yet initialized, or opened from chat with the
                // IM service asking to continue.
                if (PlayContinueHelper.shouldContinuePlay(this.panel.activity)
                        && (this.panel.isFirstPage || !this.panel.pageInitialized || TextUtils.equals(this.panel.feedParams.getFrom(), "from_chat")
                        && imService != null && imService.isNeedToContinuePlayInAct())) {
                    String tag = FeedActionPanel.TAG;
                    StringBuilder message = new StringBuilder("do not call stopPlay in onPageSelected for first video, position is ");
                    message.append(position);
                    message.append(", isFirst is ");
                    message.append(this.panel.isFirstPage);
                    FrameworkLog.logMessage(tag, message.toString());
                } else if (this.panel.isMixVideo() && !this.panel.isFirstPage) {
                    String tag = FeedActionPanel.TAG;
                    StringBuilder message = new StringBuilder("do not call stopPlay in onPageSelected for first video mix, position is ");
                    message.append(position);
                    message.append(", isFirst is ");
                    message.append(this.panel.isFirstPage);
                    FrameworkLog.logMessage(tag, message.toString());
                } else if (!VideoPlayConfig.isVideoViewMode()) {
                    // The stop is logged under the aweme id at lastPlayedPosition before the
                    // shared player stops.
                    String stoppedAwemeId = FeedAwemeUtils.getAwemeId(this.panel.feedAdapter.getAwemeAt(this.lastPlayedPosition));
                    if (!PatchProxy.proxy(new Object[]{stoppedAwemeId}, null, FeedPlayLogger.changeQuickRedirect, true, 106906).isSupported) {
                        FeedPlayLogger playLogger = FeedPlayLogger.INSTANCE;
                        StringBuilder stopLog = new StringBuilder("stop in ");
                        stopLog.append(stoppedAwemeId);
                        playLogger.log(stopLog.toString());
                    }
                    this.panel.getPlayerManager().stop();
                    if (this.panel.hasPositionRecord) {
                        long playedDuration = this.panel.playerController.getPlayedDuration();
                        // A resume point is saved only when moving past lastReportedPosition after
                        // more than minWatchTime of play. Positions above 1000 are wound back by
                        // 300: 5000 saves 4700, while 800 stays 800. lastReportedPosition advances
                        // either way.
                        if (position > this.panel.lastReportedPosition && playedDuration > this.panel.minWatchTime) {
                            long currentPosition = this.panel.getPlayerManager().getCurrentPosition();
                            long reportPosition = currentPosition;
                            if (currentPosition > 1000L) {
                                reportPosition = currentPosition - 300L;
                            }
                            if (!TextUtils.isEmpty(this.panel.pendingPositionKey)) {
                                EventBus2.post(new VideoPositionEvent(VideoPositionEvent.Type.PUT_VIDEO_POSITION, this.panel.pendingPositionKey, reportPosition));
                            }
                        }
                        this.panel.lastReportedPosition = position;
                    }
                } else if (lastHolder != null && lastHolder.getVideoView() != null) {
                    lastHolder.getVideoView().stop();
                }
            }
        } else {
            StringBuilder sb = new StringBuilder("onPageSelected-> not pause lastHolder cause activityBackground:");
            sb.append(activityBackground);
            sb.append(",fragmentInvisible:");
            sb.append(fragmentInvisible);
            FrameworkLog.log(Log.INFO, "BaseListFragmentPanel", sb.toString());
        }
        // Updated whether or not anything was stopped, so the next stop log names this item.
        this.lastPlayedPosition = position;
        // With live preload on, a live selection is handed to onLiveSelected; every other
        // selection stops the shared VideoPlayerManager.
        if (awemeAt != null) {
            if (FeedExperimentHelper.isLivePreloadEnabled(this.panel.feedParams.getEventType())) {
                if (awemeAt.isLive()) {
                    this.panel.playerController.onLiveSelected();
                } else {
                    VideoPlayerManager.getInstance().stop();
                }
            } else {
                VideoPlayerManager.getInstance().stop();
            }
        }
        // The new holder is bound before any play attempt, including the unplayable path.
        this.panel.playerController.bindHolder(currentHolder);
        // An unplayable, non-live item still becomes the current aweme, but the method returns
        // before currentIndex is committed.
        if (awemeAt != null && !awemeAt.isLive() && !awemeAt.isCanPlay()) {
            FrameworkLog.log(Log.ERROR, "BaseListFragmentPanel", "onPageSelected-> aweme can't play!");
            this.panel.updateCurrentAweme(this.panel.feedAdapter.getAwemeAt(position));
            this.panel.handleUnplayable(position, wasFirstPage);
            return;
        }
        // A blocked ad shows a toast and skips playback entirely.
        if (AdPlayUtils.isBlocked(this.panel.feedAdapter.getAwemeAt(position))) {
            DmtToastUtils.makeText(this.panel.getContext(), 2131573338).show();
        } else if (!activityBackground && !fragmentInvisible) {
            FeedPlayLogger.logStep(FeedAwemeUtils.getAwemeId(awemeAt), "onPageSelected");
            if (this.panel.isMixVideo() && !this.panel.isFirstPage) {
                FrameworkLog.log(Log.INFO, "BaseListFragmentPanel", "onPageSelected-> isTwoRefreshResult for mix video");
            } else if (FeedExperimentHelper.isLivePreloadEnabled(this.panel.feedParams.getEventType())) {
                // A live item already preloaded during the drag is not stopped and restarted.
                if (!awemeAt.isLive() || !this.livePreloaded) {
                    VideoPlayerManager.getInstance().stop();
                    FeedPlayLogger.logResult("tryPlay", this.panel.tryPlay(awemeAt, false, currentHolder));
                }
            } else {
                FeedPlayLogger.logResult("tryPlay", this.panel.tryPlay(awemeAt, false, currentHolder));
            }
            this.livePreloaded = false;
            if (this.panel.isAutoPlayEnabled() && this.panel.getCurrentHolder() != null) {
                this.panel.getCurrentHolder().onAutoPlay();
            }
            // Playback starts here only if the pager is already at rest, with offset within 1e-10
            // of 0 or 1. A selection made mid-scroll leaves the start to the settle check in
            // onPageScrolled.
            float offset = this.scrollOffset;
            if ((1.0f - offset < 1e-10f || offset < 1e-10f) && this.panel.isPlayable(awemeAt, false)
                    && FeedHolderUtils.canPlay(currentHolder)
                    && !FeedAwemeUtils.shouldSkipPlay(awemeAt) && this.panel.canAutoPlay) {
                if (VideoPlayConfig.isVideoViewMode()) {
                    VideoViewComponent videoView = this.panel.getVideoView();
                    if (videoView != null) {
                        videoView.setPlayerListener(this.panel.playerController);
                        videoView.play();
                    }
                } else if (this.panel.feedAdapter.getAwemeAt(position).isLive()) {
                    VideoPlayerManager.getInstance();
                } else {
                    this.panel.getPlayerManager().setPlayerListener(this.panel.playerController);
                    this.panel.startPlayback();
                }
            }
        } else {
            StringBuilder message = new StringBuilder("onPageSelected-> not pause activityBackground:");
            message.append(activityBackground);
            message.append(",fragmentInvisible:");
            message.append(fragmentInvisible);
            message.append(",mHidden:false");
            FrameworkLog.log(Log.INFO, "BaseListFragmentPanel", message.toString());
        }
        // A hidden fragment still notifies the activity of the new aweme; the activity must be a
        // FragmentActivity for the cast.
        if (this.panel.isHiddenFragment()) {
            AwemeChangeCallBack.notifyAwemeChanged((FragmentActivity) this.panel.activity, this.panel.feedAdapter.getAwemeAt(position));
        }
        this.panel.updateCurrentAweme(this.panel.feedAdapter.getAwemeAt(position));
        this.panel.onSelectionChanged();
        this.panel.refreshState();
        // Next, current and previous items are prepared, in that order.
        this.panel.prepareItemAt(position + 1);
        this.panel.prepareItemAt(position);
        this.panel.prepareItemAt(position - 1);
        if (CommercialUtils.isCommerceAweme(awemeAt) || LiveSplashUtil.isLiveSplash(awemeAt)) {
            this.panel.adjustLayout();
        }
        if (this.panel.shouldReportImpression()) {
            FeedImpressionReporter.getInstance(this.panel.impressionKey).report(FeedAwemeUtils.getAwemeId(this.panel.feedAdapter.getAwemeAt(position)));
        }
        FeedExperimentManager experimentManager = FeedExperimentManager.INSTANCE;
        VerticalViewPager viewPager = this.panel.pager;
        if (!PatchProxy.proxy(new Object[]{viewPager}, experimentManager, FeedExperimentManager.changeQuickRedirect, false, 100787).isSupported && viewPager != null) {
            experimentManager.post((Function0) new FeedExperimentManager.PagerTask(viewPager));
        }
        // Committed last, after every step above has used the old index.
        this.panel.currentIndex = position;
        this.panel.focusCurrentItem();
        // The order downloader starts once, on the first selection beyond position 0. An exception
        // is swallowed before the flag is set, so the next selection tries again.
        try {
            if (!this.panel.hasStartedDownload && position > 0) {
                ((IAppDownloadService) AppDownloadServiceImpl.createIAppDownloadServicebyMonsterPlugin(false)).getTTDownloader().getOrderDownloader().start();
                this.panel.hasStartedDownload = true;
            }
        } catch (Exception ignored) {
        }
    }
}
