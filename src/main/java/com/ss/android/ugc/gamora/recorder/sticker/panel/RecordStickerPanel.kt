package com.ss.android.ugc.gamora.recorder.sticker.panel

import androidx.lifecycle.LiveData
import com.bytedance.als.ComponentApi

/** The record page's sticker panel as the others reach it: shown or hidden, and whether it shows. */
interface RecordStickerPanel : ComponentApi {
    fun setVisible(isVisible: Boolean)

    fun getVisibleLiveData(): LiveData<Boolean>

    /** What a record screen adds to the panel when it makes it. */
    class Config {
        /** Told each wanted visibility first; it returns true when it has shown or hidden the panel itself. */
        var onVisibilityChange: ((Boolean) -> Boolean)? = null
    }
}
