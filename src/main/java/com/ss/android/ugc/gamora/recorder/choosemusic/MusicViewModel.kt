package com.ss.android.ugc.gamora.recorder.choosemusic

import com.bytedance.als.ComponentApi

/** Serves the record toolbar's [MusicStates] through the activity's api center. */
interface MusicViewModel : ComponentApi {
    fun musicStates(): MusicStates
}
