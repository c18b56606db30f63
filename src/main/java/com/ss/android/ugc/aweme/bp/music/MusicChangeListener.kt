package com.ss.android.ugc.aweme.bp.music

import com.ss.android.ugc.aweme.shortvideo.AVMusic

/** Told when the chosen music changes in a panel, list or stick-point adapter. */
interface MusicChangeListener {
    /** [music] was chosen; its file is at [localPath]. */
    fun onMusicChanged(music: AVMusic, localPath: String) {}
}
