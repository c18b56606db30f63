/*
 * Copies a StickerManager's activation state into a MutableLiveData, true when a sticker becomes
 * active and false when it is deactivated, for observers of that LiveData.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base.listener

import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.story.shootvideo.record.legacy.sticker.StickerManager

class StickerStateListener(stateChange: MutableLiveData<Boolean>) : StickerManager.StateListener {
    private val stateLiveData: MutableLiveData<Boolean> = stateChange

    override fun onActivated() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 190534).isSupported) {
            return
        }
        // Uses setValue, so this callback must come on the main thread; a redirect that reports
        // support skips the update entirely.
        stateLiveData.value = true
    }

    override fun onDeactivated() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 190535).isSupported) {
            return
        }
        stateLiveData.value = false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
