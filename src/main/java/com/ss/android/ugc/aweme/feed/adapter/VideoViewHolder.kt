package com.ss.android.ugc.aweme.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.commercialize.feed.AdFeedHolder
import com.ss.android.ugc.aweme.commercialize.feed.BannerFeedHolder
import com.ss.android.ugc.aweme.feed.FeedLoadParams
import com.ss.android.ugc.aweme.feed.FeedViewState
import com.ss.android.ugc.aweme.feed.api.FeedApi
import com.ss.android.ugc.aweme.feed.event.FeedEventData
import com.ss.android.ugc.aweme.feed.helper.FeedPreloadHelper
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeStatisticsBackup
import com.ss.android.ugc.aweme.feed.ui.FeedAvatarViewV1
import com.ss.android.ugc.aweme.feed.ui.VideoDiggView
import com.ss.android.ugc.aweme.im.service.model.ImShareModel
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent

/**
 * One page of a video pager: the video (the player engine is a stand-in, so its description shows
 * in its place) with its author's avatar column on the right: the follow and digg buttons. It is the feed page the panel drives
 * (IFeedViewHolder): it plays through the shared player, so it has no video view of its own, no ad
 * and no banner part; the members no caller uses keep their defaults.
 */
class VideoViewHolder(@JvmField val itemView: View) : IFeedViewHolder {
    private var aweme: Aweme? = null
    private var position = -1
    private var playing = false
    /** The feed the page was selected in (the panel's event type). */
    var category: String? = null
        private set
    var enterFrom: String? = null
        private set
    /** The extras put on the page (the panel's log parameters). */
    val extras = HashMap<String, String>()
    var visionSearchWord: String? = null
        private set

    private val diggView = VideoDiggView(itemView.findViewById(R.id.detail_digg), itemView.findViewById(R.id.detail_digg_count))

    fun bind(aweme: Aweme) {
        this.aweme = aweme
        itemView.findViewById<TextView>(R.id.detail_video_desc).text = aweme.desc
        diggView.bind(aweme)
        FeedAvatarViewV1(itemView.findViewById(R.id.detail_follow), aweme.authorUid)
            .onFollowStatusChanged(FollowStatus(aweme.authorUid, aweme.author?.followStatus ?: 0))
    }

    /** The top of the avatar column, in the page's coordinates: what lies above it is free. */
    fun avatarLayoutTop(): Int = itemView.findViewById<View>(R.id.detail_avatar_layout).top

    override fun getAweme(): Aweme? = aweme
    override fun getAwemeOrNull(): Aweme? = aweme
    override fun getLatestAweme(): Aweme? = aweme
    override fun getBoundAweme(): Aweme? = aweme
    override fun getAwemeId(): String? = aweme?.aid
    override fun bindAweme(aweme: Aweme) = bind(aweme)
    override fun bindAwemeAt(aweme: Aweme, position: Int) {
        this.position = position
        bind(aweme)
    }
    override fun updateAweme(aweme: Aweme) = bind(aweme)
    override fun removeAweme(aweme: Aweme) {}

    override fun getPosition(): Int = position
    override fun getRealPosition(): Int = position
    override fun setPosition(position: Int) {
        this.position = position
    }

    /** Ready to play once an aweme is bound. */
    override fun isReady(): Boolean = aweme != null
    override fun isLoaded(): Boolean = aweme != null
    override fun isPlaying(): Boolean = playing
    override fun isPaused(): Boolean = !playing
    override fun isVisible(): Boolean = itemView.isShown

    /** The shared player started this page's aweme. */
    override fun onPlay() {
        playing = true
    }

    /** The shared player stopped this page's aweme. */
    override fun onStopView() {
        playing = false
    }

    override fun onPauseView() {
        playing = false
    }

    override fun setCategory(category: String?) {
        this.category = category
    }

    override fun setEnterFrom(enterFrom: String?) {
        this.enterFrom = enterFrom
    }

    override fun putExtra(key: String, value: String?) {
        extras[key] = value ?: ""
    }

    override fun bindExtras(extras: Map<String, String>, enterFrom: String?) {
        this.enterFrom = enterFrom
        this.extras.putAll(extras)
    }

    override fun updateVisionSearch(word: String?) {
        visionSearchWord = word
    }

    // The page binds its aweme when it is made and plays through the shared player: nothing to
    // load or prepare ahead, nothing to do as the pager scrolls.
    override fun onPrepare() {}
    override fun preload() {}
    override fun onScrollStart() {}
    override fun onScrollIdle() {}
    override fun onScrolled(i: Int) {}
    override fun onAutoPlay() {}
    override fun onComplete() {}
    override fun onAttached() {}
    override fun onCreate() {}
    override fun onDestroy() {
        playing = false
    }
    override fun onDetach() {}
    override fun onReset() {}
    override fun onViewRecycled() {}
    override fun onShow() {}
    override fun onHide() {}
    override fun onRefresh() {}
    override fun onItemChanged(i: Int) {}
    override fun clearState() {}
    override fun setPlayable(playable: Boolean) {}
    override fun setAutoPlay(autoPlay: Boolean) {}
    override fun setSelected(selected: Boolean) {}
    override fun setFullScreen(fullScreen: Boolean) {}
    override fun setLooping(looping: Boolean) {}
    override fun setMuted(muted: Boolean) {}
    override fun setCreateTime(createTime: Long) {}
    override fun setEventData(feedEventData: FeedEventData?) {}
    override fun setShareModel(imShareModel: ImShareModel?) {}
    override fun updateStatistics(map: Map<String, AwemeStatisticsBackup>?, i: Int) {}
    override fun withTag(tag: String?): IFeedViewHolder = this
    override fun getNextHolder(): IFeedViewHolder? = null
    override fun getFeedStatus(): FeedAdapter? = null
    override fun getAdHolder(): AdFeedHolder? = null
    override fun getBannerHolder(): BannerFeedHolder? = null
    override fun getViewState(): FeedViewState? = null
    override fun getPreloadHelper(): FeedPreloadHelper? = null
    override fun getPlayerView(): IFeedPlayerView? = null
    override fun getVideoView(): VideoViewComponent? = null
    override fun getFeedApi(): FeedApi? = null
    override fun getFeedConfig(): FeedLoadParams? = null

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): VideoViewHolder =
            VideoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_detail_video, parent, false))
    }
}
