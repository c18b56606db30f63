package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback

import com.ss.android.ugc.aweme.shortvideo.AVMusic

/**
 * Told when the stick-point music panel selects or removes a music, and whether that came from
 * its list.
 */
interface MusicSelectListener {
    fun onMusicSelected(avMusic: AVMusic?, isFromList: Boolean)
    fun onMusicRemoved(avMusic: AVMusic?, isFromList: Boolean)
}
