package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.profile.model.User
import java.io.Serializable

/**
 * One item of a feed: a video (or a live room) with its author, and where it sits in a hot-spot
 * list when it was loaded for one (hotSpot is the spot's word, isFirstInSpot / isLastInSpot mark
 * the spot's first and last item).
 */
open class Aweme : Serializable {
    @SerializedName("aweme_id")
    var aid: String? = null

    @SerializedName("desc")
    var desc: String? = null

    @SerializedName("author_user_id")
    var authorUid: String? = null

    @SerializedName("author")
    var author: User? = null

    @SerializedName("video")
    var video: Video? = null

    /** The video's counts, as the server sends them. */
    @SerializedName("statistics")
    var statistics: AwemeStatistics? = null

    /** How many users digg (like) the video (its statistics' count), and whether the signed-in user does. */
    var diggCount: Long
        get() = statistics?.diggCount ?: 0
        set(value) {
            (statistics ?: AwemeStatistics().also { statistics = it }).diggCount = value
        }

    @SerializedName("user_digg")
    var isUserDigg: Boolean = false

    /** A live room shown in the feed rather than a video. */
    var isLive: Boolean = false

    /** False when the item cannot be played (taken down, or only a picture). */
    var isCanPlay: Boolean = true

    @SerializedName("hot_search_info")
    val hotSearchInfo: HotSearchInfoStruct? = null

    @SerializedName("hot_search_info_struct")
    val hotSearchInfoStruct: HotSearchInfoStruct? = null

    @SerializedName("hot_list")
    val hotListStruct: HotListStruct? = null

    /** 1: the music was edited before publishing, 3: the music was taken off. */
    var musicEditStatus: Int = 0

    var videoMuteStatus: VideoMuteStruct? = null

    var hotSpot: String? = null
    var parentHotSpot: String? = null
    var isFromRecommendList: Boolean = false
    var isFirstInSpot: Boolean = false
    var isLastInSpot: Boolean = false
}
