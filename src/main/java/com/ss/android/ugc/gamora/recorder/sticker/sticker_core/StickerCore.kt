package com.ss.android.ugc.gamora.recorder.sticker.sticker_core

import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.sticker.StickerDataSource
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter

/**
 * The record page's sticker core as the recorder's parts reach it through the object container:
 * the sticker presenter and the dispatcher that applies sticker requests, and the two calls the
 * record screen makes on it (redraw the current sticker, let its resources go).
 */
interface StickerCore {
    /** The sticker panel's scene, null until the panel is made (the dock takes its view while it hides). */
    val panel: Scene?
        get() = null

    /** Where the core loads stickers' packages from, null unless a core has one. */
    fun getStickerDataSource(): StickerDataSource? = null

    fun stickerPresenter(): StickerPresenter

    fun requestDispatcher(): RequestDispatcher

    fun updateSticker()

    fun releaseResources()
}
