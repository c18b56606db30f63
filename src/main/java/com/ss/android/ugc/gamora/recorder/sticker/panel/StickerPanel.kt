package com.ss.android.ugc.gamora.recorder.sticker.panel

import androidx.lifecycle.LiveData
import com.bytedance.scene.Scene
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

/**
 * The record page's sticker panel as its ui component drives it: the scene it shows in, bound to
 * the sticker core, and told when the component starts and stops.
 */
interface StickerPanel {
    fun getScene(): Scene

    fun bind(stickerApi: StickerCoreApiComponent)

    fun onStart()

    fun onStop()

    /** true once the panel's stickers are loaded and it can show. */
    fun getReadyLiveData(): LiveData<Boolean>?
}
