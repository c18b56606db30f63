/*
 * Reacts to a StickerDataSource arriving through LiveData by downloading one fixed sticker. When
 * the download succeeds, it refreshes the first slot of the record scene. Null emissions start
 * nothing. Only success is acted on, so a failed or pending download leaves the scene's list as it
 * was.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.scene

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.StickerDataSource
import com.ss.android.ugc.aweme.sticker.StickerWrapper
import com.ss.android.ugc.aweme.sticker.effect.callback.EffectCallback
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.model.Effect

class StickerLiveDataObserver(private val recordSceneController: RecordSceneController,
                              private val stickerItem: StickerWrapper) : Observer<StickerDataSource> {

    override fun onChanged(t: StickerDataSource?) {
        // A null source returns early, so an emission of null never starts a download.
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 190758).isSupported || t == null) {
            return
        }
        t.download(stickerItem, object : EffectCallback {
            // Failure, start and progress are empty, so a failed download leaves item 0 untouched
            // and gives no feedback.
            override fun onFailure(effect: Effect?, error: EffectTaskError?) {}

            override fun onStart(effect: Effect?) {}

            override fun onProgress(effect: Effect?, progress: Int) {}

            override fun onSuccess(effect: Effect?) {
                if (PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 190757).isSupported) {
                    return
                }
                // The update runs only while the scene is showing, so a download that finishes
                // after the scene is hidden changes nothing.
                if (recordSceneController.isShowing) {
                    // Passing stickerItem as a payload lets RecyclerView hand it to a
                    // payload-aware bind of position 0 instead of a full rebind.
                    recordSceneController.adapter.notifyItemChanged(0, stickerItem)
                    // Stickers are refreshed only when slot 0, where the downloaded sticker sits,
                    // is the current selection.
                    if (recordSceneController.currentPosition == 0) {
                        recordSceneController.refreshStickers(0)
                    }
                }
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
