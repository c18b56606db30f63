package com.ss.android.ugc.aweme.story.shootvideo.record.scene

import android.view.MotionEvent
import android.view.View
import com.google.common.base.Supplier
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.StickerWrapper

/**
 * Runs the story record scene shown over the camera (sceneView): while it runs it shows and
 * takes the screen's touches; resumeScene starts it again once recording goes on. The scenes are
 * listed by adapter; refreshStickers puts the scene at a position on the camera once its package
 * is on the device.
 */
class RecordSceneController(
    private val sceneView: View,
    val adapter: StorySceneRecyclerAdapter,
    private val effectPlatform: Supplier<EffectPlatform>
) {
    var isShowing = false
        private set

    /** The position of the scene chosen last. */
    var currentPosition = 0
        private set

    /** The scene on the camera, null while the chosen one is not downloaded. */
    var appliedSticker: StickerWrapper? = null
        private set

    fun resumeScene() {
        isShowing = true
        sceneView.visibility = View.VISIBLE
    }

    fun refreshStickers(position: Int) {
        currentPosition = position
        appliedSticker = adapter.getItem(position)?.takeIf { effectPlatform.get().isEffectDownloaded(it.effect) }
    }

    /** A scene that does not run takes no touches. */
    fun dispatchTouchEvent(event: MotionEvent): Boolean = isShowing && sceneView.dispatchTouchEvent(event)
}
