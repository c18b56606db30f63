package com.ss.android.ugc.aweme.bp.music

import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect

/**
 * A request to open the music chooser (IAnotherMusicService.chooseMusic), built by the photo-movie
 * music module: the chooser's title, the music type, its flags and where it was entered from. A
 * chooser opened from a fragment (tools.music.FragmentChooseAction) also hands on the creation, the
 * shoot way, the music already picked, its duration, the sticker, the video, extras and who hears
 * the result.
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
    var creationId: String? = null
    var shootWay: String? = null
    var musicId: String? = null
    var duration: Int = 0
    var sticker: String? = null
    var videoPath: String? = null
    var extras: Bundle? = null
    var listener: ((MusicResult) -> Unit)? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
