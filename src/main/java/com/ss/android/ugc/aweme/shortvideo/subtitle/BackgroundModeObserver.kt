/*
 * Copies each non-null Int into the sticker model's mBgMode, then re-applies the subtitle style.
 * Null updates are ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class BackgroundModeObserver(private val module: SubtitleModule) : Observer<Int> {

    override fun onChanged(t: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, redirectPatch, false, 180132).isSupported) return
        t?.let {
            module.mSubtitleSticker.infoStickerModel.mBgMode = it
            // Runs after the write so the style update picks up the new mode.
            module.updateSubtitleStyle()
        }
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
