/*
 * Receives item taps, long presses, add-item taps and music-list changes; both the list and its
 * entries may be null.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback

import android.view.View
import com.ss.android.ugc.aweme.music.media.model.MediaModel

interface StickPointItemListener {
    fun onMusicListChanged(musicList: List<MediaModel?>?)
    fun onItemClick(v: View?)
    fun onAddClick(v: View?)
    fun onItemLongClick(v: View?)
}
