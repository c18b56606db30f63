package com.ss.android.ugc.gamora.recorder.sticker.panel

import androidx.lifecycle.LiveData
import com.bytedance.scene.Scene
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent

/**
 * The record page's sticker panel as its ui component drives it: the scene it shows in, bound to
 * the sticker core, shown and hidden, and told when the component starts and stops.
 */
interface StickerPanel {
    fun getScene(): Scene

    /** The scene holding the panel itself, whose view the sticker dock takes while the panel hides. */
    fun getContentScene(): Scene = getScene()

    fun bind(stickerApi: StickerCoreApiComponent)

    /** Shows or hides the panel, as its component's state turns visible or not. */
    fun setVisible(visible: Boolean)

    fun onStart()

    fun onStop()

    /** true once the panel's stickers are loaded and it can show. */
    fun getReadyLiveData(): LiveData<Boolean>?
}
