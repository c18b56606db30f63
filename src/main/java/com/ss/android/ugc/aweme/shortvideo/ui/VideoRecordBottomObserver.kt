/*
 * Shows or hides the effect sticker's controller as the bottom tab changes, and the class is open
 * for subclassing. Four tab names, compared as text with the activity's resource strings, count as
 * hiding tabs. Any other tab shows the controller.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.presenter.handler.EffectStickerHandler
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabItem

open
class VideoRecordBottomObserver internal constructor(private val activity: VideoRecordNewActivity)
    : Observer<BottomTabItem> {

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(it: BottomTabItem) {
        if (redirect != null
                && PatchProxy.proxy(arrayOf<Any?>(it), this, redirect, false, 181624).isSupported) {
            return
        }
        // The comparison uses the tab name's string form, so a tab whose name matches none of the
        // four strings shows the controller.
        val hide = (it.tabName.toString()
                .equals(activity.getString(2131567359))
                || it.tabName.toString().equals(activity.getString(2131567361))
                || it.tabName.toString().equals(activity.getString(2131567360))
                || it.tabName.toString().equals(activity.getString(2131567375)))
        // If no EffectStickerHandler is found, nothing is shown or hidden.
        val stickerHandler = activity.stickerView.findHandler { handler -> handler is EffectStickerHandler }
        val effectStickerHandler = stickerHandler as? EffectStickerHandler
        effectStickerHandler?.apply {
            if (PatchProxy.proxy(arrayOf<Any?>((if (hide) 1 else 0).toByte()), this,
                            EffectStickerHandler.redirect, false, 185817).isSupported) {
                return
            }
            if (hide) {
                // Hiding happens only when the handler's state is 1. Showing has no state check.
                if (state == 1) {
                    effectController.hide()
                }
            } else {
                effectController.show()
            }
        }
    }
}
