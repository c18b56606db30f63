/*
 * Gesture listener for the edit scene that decides touch interception from the sticker scene and
 * consumes touches while a lyric sticker is being edited. Interception is delegated to
 * checkNeedIntercept. On a touch, it reads the lyric view model: if editing is in progress, it
 * dismisses the lyric component and consumes the event; otherwise it falls back to the base
 * listener's handling.
 */
package com.ss.android.ugc.gamora.editor

import android.view.MotionEvent
import com.bytedance.editor.gesture.detector.listener.BaseGestureListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.gamora.editor.sticker.lyric.EditLyricStickerViewModel

class StickerTouchInterceptor(private val scene: EditRootScene) : BaseGestureListener()
{
    override fun onInterceptTouch(event: MotionEvent): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(event),
            this,
            changeQuickRedirect,
            false,
            204727
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        return scene.stickerScene.checkNeedIntercept()
    }

    override fun onTouch(event: MotionEvent): Boolean {
        val patchProxyResult = PatchProxy.proxy(
            arrayOf(event),
            this,
            changeQuickRedirect,
            false,
            204728
        )
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Boolean
        }
        // The lyric view model is fetched through the scene's own redirect, so a patch for that
        // getter replaces the read of lyricViewModel.value.
        val lyricResult = PatchProxy.proxy(
            arrayOfNulls<Any>(0),
            scene,
            EditRootScene.changeQuickRedirect,
            false,
            204941
        )
        val value =
            (if (!lyricResult.isSupported) scene.lyricViewModel.value else lyricResult.result) as EditLyricStickerViewModel
        if (value.isEditing()) {
            scene.stickerScene.lyricComponent.dismiss()
            return true
        }
        return super.onTouch(event)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
