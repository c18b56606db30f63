/*
 * Declares a component API through which other code can show, enable, and observe the enabled
 * state of music cutting.
 */
package com.ss.android.ugc.gamora.recorder.musiccut

import com.bytedance.als.ComponentApi
import com.bytedance.als.ObservableValue

interface CutMusicContract : ComponentApi {
    fun setCutMusicVisible(visible: Boolean)

    fun setCutMusicEnabled(enabled: Boolean)

    fun observeCutMusicEnabled(): ObservableValue<Boolean>
}
