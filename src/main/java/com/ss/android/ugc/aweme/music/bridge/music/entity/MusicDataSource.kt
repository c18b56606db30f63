/*
 * Gson-mapped description of one playable track whose getters expose each nullable field as
 * non-null; JSON nulls bypass the constructor defaults, so the getters supply empty text, zero or
 * an empty map.
 */
package com.ss.android.ugc.aweme.music.bridge.music.entity

import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.playerservice.player.model.PlayableItem

data class MusicDataSource(
    @SerializedName("id") val mSongId: String? = "",
    @SerializedName("title") val mSongName: String? = "",
    @SerializedName("artwork_url") val mCoverUrl: String? = "",
    @SerializedName("artist") val mArtistName: String? = "",
    @SerializedName("play_url") val mPlayUrl: String? = "",
    @SerializedName("album_title") val mAlbumName: String? = "",
    @SerializedName("playback_duration") val mDuration: Long? = 0,
    @SerializedName("can_background_play") val mCanBackgroundPlay: Boolean?= true,
    @SerializedName("event_data") val mEventData: Map<String, String>? = null
) : PlayableItem {

    /**
     * The song id doubles as the PlayableItem id, which MusicQueueData matches to find the current
     * track.
     */
    override val id: String
        get() = mSongId ?: ""

    val songName: String
        get() = mSongName ?: ""

    val coverUrl: String
        get() = mCoverUrl ?: ""

    val artistName: String
        get() = mArtistName ?: ""

    val playUrl: String
        get() = mPlayUrl ?: ""

    val albumName: String
        get() = mAlbumName ?: ""

    val duration: Long
        get() = mDuration ?: 0

    /**
     * Without event data this returns a fresh empty map on every call, so entries put into it are
     * not kept.
     */
    val extras: Map<String, String>
        get() = mEventData ?: hashMapOf()

}
