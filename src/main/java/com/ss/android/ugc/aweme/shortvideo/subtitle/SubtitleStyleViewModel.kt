package com.ss.android.ugc.aweme.shortvideo.subtitle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The subtitle style being picked: font, background mode, colour and alignment, each observed by the panel. */
class SubtitleStyleViewModel : ViewModel() {
    private val fontType = MutableLiveData<String>()
    private val bgColorMode = MutableLiveData<Int>()
    private val bgColor = MutableLiveData<Int>()
    private val align = MutableLiveData<Int>()

    fun init(fontType: String, bgColorMode: Int, bgColor: Int, align: Int) {
        this.fontType.value = fontType
        this.bgColorMode.value = bgColorMode
        this.bgColor.value = bgColor
        this.align.value = align
    }

    fun fontTypeData(): LiveData<String> = fontType
    fun bgColorModeData(): LiveData<Int> = bgColorMode
    fun bgColorData(): LiveData<Int> = bgColor
    fun alignData(): LiveData<Int> = align
}

/** The subtitle panel's result: set to true when the subtitles are saved. */
class SubtitleEditViewModel : ViewModel() {
    val saveState = MutableLiveData<Boolean>()
}
