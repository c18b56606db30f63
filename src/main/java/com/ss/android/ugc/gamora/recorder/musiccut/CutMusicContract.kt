package com.ss.android.ugc.gamora.recorder.musiccut

import com.bytedance.als.b
import com.bytedance.als.d

/**
 * Visibility and enabled state are set separately; only the enabled state can be observed.
 */
interface CutMusicContract : b {
    fun setCutMusicVisible(visible: Boolean)

    fun setCutMusicEnabled(enabled: Boolean)

    fun observeCutMusicEnabled(): d<Boolean>
}
