package com.ss.android.ugc.aweme.bp.music

import com.meituan.robust.ChangeQuickRedirect

/**
 * A request to open the music chooser (IAnotherMusicService.chooseMusic), built by the photo-movie
 * music module: the chooser's title, the music type, its flags and where it was entered from.
 */
class BridgeRequest(
    val title: String?,
    val musicType: Int,
    val showStickPoint: Boolean,
    val showLocal: Boolean,
    val challenge: Any?,
    val enterFrom: String?,
    val enterMethod: String?,
    val fromEditor: Boolean,
    val fromPhotoMovie: Boolean
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
