package com.ss.android.ugc.aweme.shortvideo.stitch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The stitch introduction: it ends when the user taps "try it".
 */
class StitchIntroduceViewModel : ViewModel() {
    val introduceEnd = MutableLiveData<Unit>()

    fun introduceEndEvent() {
        introduceEnd.value = Unit
    }
}
