package com.ss.android.ugc.aweme.feed.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Whether an item's sound is muted (its music was taken off), and why.
 */
class VideoMuteStruct : Serializable {
    @SerializedName("is_mute")
    private var mute: Boolean = false

    @SerializedName("mute_desc")
    var muteDesc: String? = null

    fun isMute(): Boolean = mute

    fun setMute(mute: Boolean) {
        this.mute = mute
    }
}
