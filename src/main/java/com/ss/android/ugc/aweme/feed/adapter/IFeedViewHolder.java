/*
 * Declares what a feed page holder exposes to the feed. This covers its bound Aweme and position,
 * and lifecycle callbacks from create through attach, show, play, pause, stop, detach and destroy.
 * It also covers playback switches such as muted, looping, full screen and auto play. Finally it
 * gives access to the player view, video view, ad and banner holders, preload helper, feed API and
 * load params. The runnable tasks in the controller package reach a holder only through this
 * interface, calling getAdHolder and getFeedStatus on it.
 */
package com.ss.android.ugc.aweme.feed.adapter;

import com.ss.android.ugc.aweme.commercialize.feed.AdFeedHolder;
import com.ss.android.ugc.aweme.commercialize.feed.BannerFeedHolder;
import com.ss.android.ugc.aweme.feed.FeedLoadParams;
import com.ss.android.ugc.aweme.feed.FeedViewState;
import com.ss.android.ugc.aweme.feed.api.FeedApi;
import com.ss.android.ugc.aweme.feed.event.FeedEventData;
import com.ss.android.ugc.aweme.feed.helper.FeedPreloadHelper;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatisticsBackup;
import com.ss.android.ugc.aweme.im.service.model.ImShareModel;
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;

import java.util.Map;

public interface IFeedViewHolder {
    String getAwemeId();

    /**
     * HolderResetTask calls reset on the FeedAdapter returned here, so an implementation used with
     * that task must not return null.
     */
    FeedAdapter getFeedStatus();

    IFeedViewHolder getNextHolder();

    int getPosition();

    int getRealPosition();

    void onAttached();

    void onCreate();

    void onDestroy();

    void setCategory(String category);

    void setPlayable(boolean playable);

    /**
     * The IFeedViewHolder return type lets a caller chain further calls on the result.
     */
    IFeedViewHolder withTag(String tag);

    Aweme getAweme();

    Aweme getAwemeOrNull();

    BannerFeedHolder getBannerHolder();

    FeedViewState getViewState();

    boolean isLoaded();

    boolean isPlaying();

    void onReset();

    void onViewRecycled();

    void setPosition(int position);

    void clearState();

    void setEventData(FeedEventData feedEventData);

    void setFullScreen(boolean fullScreen);

    void setLooping(boolean looping);

    void setMuted(boolean muted);

    void setSelected(boolean selected);

    FeedPreloadHelper getPreloadHelper();

    Aweme getLatestAweme();

    void onPlay();

    void setCreateTime(long createTime);

    boolean isPaused();

    void onPauseView();

    void onShow();

    void onStopView();

    void setEnterFrom(String enterFrom);

    void bindAweme(Aweme aweme);

    boolean isReady();

    void setAutoPlay(boolean autoPlay);

    void onHide();

    void onPrepare();

    void onComplete();

    boolean isVisible();

    void onItemChanged(int i);

    /**
     * Unlike bindAweme, this takes the position the Aweme is bound at as well.
     */
    void bindAwemeAt(Aweme aweme, int position);

    void onDetach();

    /**
     * FirstShowTask and PassiveShowTask log show data through the AdFeedHolder returned here
     * without checking for null. An implementation used with them must therefore return a holder.
     */
    AdFeedHolder getAdHolder();

    void onRefresh();

    void setShareModel(ImShareModel imShareModel);

    void removeAweme(Aweme aweme);

    void updateAweme(Aweme aweme);

    void onScrolled(int i);

    void putExtra(String key, String value);

    IFeedPlayerView getPlayerView();

    /**
     * Statistics arrive keyed by String with AwemeStatisticsBackup values, together with an int.
     */
    void updateStatistics(Map<String, AwemeStatisticsBackup> map, int i);

    FeedApi getFeedApi();

    FeedLoadParams getFeedConfig();

    VideoViewComponent getVideoView();

    void onScrollStart();

    void onScrollIdle();

    void preload();

    void onAutoPlay();

    /** The aweme bound to the page now (null before one is bound). */
    Aweme getBoundAweme();

    /** Puts each of the extras on the page, under the page's enter-from. */
    void bindExtras(Map<String, String> extras, String enterFrom);

    /** The vision search word for the page's video, null when none. */
    void updateVisionSearch(String word);
}
