package com.ss.android.ugc.aweme.story.shootvideo.record

import androidx.lifecycle.MutableLiveData

/** The story record page's mode tabs: the tab picked (currentIndex), told through indexData. */
class RecordModeTabHost {
    val indexData = MutableLiveData<Int>()
    var currentIndex = 0
        private set

    fun select(index: Int) {
        currentIndex = index
        indexData.value = index
    }
}
