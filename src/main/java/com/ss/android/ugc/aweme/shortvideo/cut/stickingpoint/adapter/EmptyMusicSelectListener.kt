/*
 * Gives MusicSelectListener empty bodies for both selection and removal, so a subclass can
 * override just the event it needs.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.adapter

import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.MusicSelectListener

open class EmptyMusicSelectListener : MusicSelectListener {
    override fun onMusicSelected(avMusic: AVMusic?, isFromList: Boolean) {}
    override fun onMusicRemoved(avMusic: AVMusic?, isFromList: Boolean) {}
}
