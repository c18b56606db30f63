/*
 * Reports a music change together with its index, or an index change alone.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.ss.android.ugc.aweme.shortvideo.AVMusic

interface CutSceneListener {
    fun onMusicChanged(music: AVMusic, index: Int)
    fun onIndexChanged(index: Int)
}
