/*
 * Gson-mapped options; loop keeps the raw "loop" value as text.
 */
package com.ss.android.ugc.aweme.music.bridge.music.entity

import com.google.gson.annotations.SerializedName

class MusicOptions {

    @JvmField
    @SerializedName("loop")
    var loop : String? = null

}
