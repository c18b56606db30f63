/*
 * Declares the contract for sticker editing operations. It has a preparation step that reports
 * completion through a bolts Task, setters through which a caller supplies collaborators and
 * settings, a per-view touch check, and selection of a sticker by string id.
 */
package com.ss.android.ugc.gamora.editor.sticker.operation

import android.view.View
import androidx.fragment.app.FragmentManager
import bolts.Task
import com.bytedance.view.factory.GestureService
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.aweme.editSticker.interact.view.InteractStickerView
import com.ss.android.ugc.gamora.editor.StickerCallback
import com.ss.android.ugc.tools.listener.BiListener
import com.ss.android.ugc.tools.listener.Listener
import com.ss.android.vesdk.VESize

interface StickerOperations {
    /**
     * Callers can chain continuations on the returned Task to run once preparation has finished.
     */
    fun prepare(): Task<Void>
    fun bindFragmentManager(fragmentManager: FragmentManager)
    fun setGestureService(gestureService: GestureService)
    fun setDeleteComponent(deleteComponent: StickerInteractListener)
    fun setCallback(callback: StickerCallback)
    fun setOnChangeIndexToTopListener(onChangeIndexToTopListener: BiListener<InteractStickerView, InteractStickerView>)
    fun setListener(listener: Listener<View>)
    fun setVideoSize(size: VESize)
    fun setStickerPath(stickerPath: String)
    fun isTouchable(view: View): Boolean
    fun selectSticker(stickerId: String)
}
