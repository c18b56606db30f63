/*
 * Implements StickerOperations with a Robust hot-patch hook at the start of every method. Each
 * method puts its arguments in an array and passes them, this instance, the class-wide
 * changeQuickRedirect and a constant distinct to that method to PatchProxy.proxy. When the
 * returned object reports isSupported, a patch has handled the call and any value it produced is
 * returned. Otherwise the default body runs: prepare gives an already completed Task, isTouchable
 * answers false, and the rest simply return.
 */
package com.ss.android.ugc.gamora.editor.sticker.operation

import android.view.View
import androidx.fragment.app.FragmentManager
import bolts.Task
import com.bytedance.view.factory.GestureService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.interact.StickerInteractListener
import com.ss.android.ugc.aweme.editSticker.interact.view.InteractStickerView
import com.ss.android.ugc.gamora.editor.StickerCallback
import com.ss.android.ugc.tools.listener.BiListener
import com.ss.android.ugc.tools.listener.Listener
import com.ss.android.vesdk.VESize

// No-op implementation: every call does nothing unless a hot patch takes it over.
class StickerOperationsImpl : StickerOperations {
    companion object {
        // Hot-patch redirect, set by Robust.
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun prepare(): Task<Void> {
        // The static redirect is read once into a local, so this call uses one value even if the
        // field is reassigned meanwhile.
        val patchRedirect = changeQuickRedirect
        // An empty array is passed because prepare takes no arguments.
        val redirectTarget = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 206192)
        if (redirectTarget.isSupported) {
            // A patch handling prepare must return a Task; the cast checks only the Task class,
            // not its type argument.
            return redirectTarget.result as Task<Void>
        }
        // Task.forResult yields a task that has already completed with a null result, so
        // continuations chained on it run without waiting.
        return Task.forResult(null)
    }

    override fun bindFragmentManager(fragmentManager: FragmentManager) {
        val patchRedirect = changeQuickRedirect
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(fragmentManager), this, patchRedirect, false, 206194)
        if (redirectTarget.isSupported) {
            return
        }
    }

    override fun setGestureService(gestureService: GestureService) {
        val patchRedirect = changeQuickRedirect
        // The single argument travels in a one-element array, which is how a patch for this method
        // receives it.
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(gestureService as Any), this, patchRedirect, false, 206189)
        if (redirectTarget.isSupported) {
            return
        }
    }

    override fun setDeleteComponent(deleteComponent: StickerInteractListener) {
        val patchRedirect = changeQuickRedirect
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(deleteComponent as Any), this, patchRedirect, false, 206191)
        if (redirectTarget.isSupported) {
            return
        }
    }

    override fun setCallback(callback: StickerCallback) {
        val patchRedirect = changeQuickRedirect
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(callback as Any), this, patchRedirect, false, 206187)
        if (redirectTarget.isSupported) {
            return
        }
    }

    override fun setOnChangeIndexToTopListener(onChangeIndexToTopListener: BiListener<InteractStickerView, InteractStickerView>) {
        val patchRedirect = changeQuickRedirect
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(onChangeIndexToTopListener as Any), this, patchRedirect, false, 206186)
        if (redirectTarget.isSupported) {
            return
        }
    }

    override fun setListener(listener: Listener<View>) {
        val patchRedirect = changeQuickRedirect
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(listener as Any), this, patchRedirect, false, 206195)
        if (redirectTarget.isSupported) {
            return
        }
    }

    override fun setVideoSize(size: VESize) {
        val patchRedirect = changeQuickRedirect
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(size as Any), this, patchRedirect, false, 206185)
        if (redirectTarget.isSupported) {
            return
        }
    }

    override fun setStickerPath(stickerPath: String) {
        val patchRedirect = changeQuickRedirect
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(stickerPath), this, patchRedirect, false, 206184)
        if (redirectTarget.isSupported) {
            return
        }
    }

    override fun isTouchable(view: View): Boolean {
        val patchRedirect = changeQuickRedirect
        // The view reaches a patch through the argument array, letting the patch decide per view.
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(view), this, patchRedirect, false, 206193)
        if (redirectTarget.isSupported) {
            // The result is cast from Object to a non-null Boolean, so a patch handling
            // isTouchable must return a Boolean value, not null.
            return redirectTarget.result as Boolean
        }
        // With no patch, every view is reported as not touchable.
        return false
    }

    override fun selectSticker(stickerId: String) {
        val patchRedirect = changeQuickRedirect
        // Without a patch the id goes no further than this array.
        val redirectTarget = PatchProxy.proxy(arrayOf<Any>(stickerId), this, patchRedirect, false, 206190)
        if (redirectTarget.isSupported) {
            return
        }
    }
}
