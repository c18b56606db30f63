package com.ss.android.ugc.gamora.recorder.greenscreen

import com.bytedance.als.ComponentApi
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The record page's green-screen mode, as the other components drive it.
 */
interface GreenScreenApi : ComponentApi {
    /** The sticker the launching intent handed over for a green-screen shoot, null for none. */
    val firstSticker: Effect?

    /** Enters green-screen mode: the chosen picture is handed back to the sticker after a pause. */
    fun markActive()

    /** Leaves green-screen mode and takes the picture off the sticker. */
    fun onPause()
}
