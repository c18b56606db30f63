package com.ss.android.ugc.aweme.shortvideo.cut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What the cut screens share about the clip list being trimmed: the last left end the user let
 * go of, in ms, and each frame of the multi-clip panel's show or hide animation (shown or
 * hidden, the panel's offset in px).
 */
class CutMultiVideoViewModel : ViewModel() {
    var leftSeekingValue: Long = 0L

    private val bottomAnimation = MutableLiveData<Pair<Boolean, Float>>()

    fun bottomAnimation(): MutableLiveData<Pair<Boolean, Float>> = bottomAnimation
}
