package com.ss.android.ugc.gamora.editor

import com.bytedance.creativex.editor.EditorParams
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

object EditUtils {
    /** Music is on when a piece of music is chosen or a music file plays. */
    /** The chosen music shows unless the video plays another video's sound (duet, stitch); [config] is not read. */
    @JvmStatic
    fun canShowCurrentMusic(session: EditSession, config: EditorParams): Boolean = !session.isDuet && !session.isStitchMode

    @JvmStatic
    fun isMusicOn(music: AVMusic?, musicPath: String?): Boolean = music != null || !musicPath.isNullOrEmpty()
}
