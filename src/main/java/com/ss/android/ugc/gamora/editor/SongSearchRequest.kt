package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A request from the lyric panel to search for a song: the lyric style effect and its extra to
 * keep, and the music chosen so far.
 */
data class SongSearchRequest(val effect: Effect?, val extra: String?, val music: AVMusic?)
