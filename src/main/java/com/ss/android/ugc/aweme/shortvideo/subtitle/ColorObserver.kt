/*
 * Copies each non-null Int into the sticker model's mColor, then re-applies the subtitle style.
 * Null updates are ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class ColorObserver(private val module: SubtitleModule) : Observer<Int> {

    override fun onChanged(t: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, redirectPatch, false, 180133).isSupported) return
        t?.let {
            module.mSubtitleSticker.infoStickerModel.mColor = it
            // Runs after the write so the style update reads the new color.
            module.updateSubtitleStyle()
        }
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
