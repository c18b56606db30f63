/*
 * Copies each non-null String into the sticker model's mFontType, then re-applies the subtitle
 * style. Null updates are ignored.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class TypeFaceObserver(private val module: SubtitleModule) : Observer<String> {

    override fun onChanged(t: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, redirectPatch, false, 180131).isSupported) return
        t?.let {
            module.mSubtitleSticker.infoStickerModel.mFontType = it
            // Runs after the write so the style update reads the new font.
            module.updateSubtitleStyle()
        }
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
