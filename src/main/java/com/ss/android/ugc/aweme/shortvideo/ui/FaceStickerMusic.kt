/*
 * Extension that finds the music bound to a face sticker. When patchRedirect supports this method
 * id, it returns that result; otherwise it looks the sticker id up as a string in EffectCache.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean

@JvmField
var patchRedirect: ChangeQuickRedirect? = null

fun FaceStickerBean.forceBindMusic(): AVMusic? {
    val result = PatchProxy.proxy(arrayOf<Any?>(this), null, patchRedirect, true, 181206)
    return if (result.isSupported) {
        result.result as AVMusic?
    } else {
        // A missing cache entry or one that is not an AVMusic gives null instead of throwing.
        EffectCache.getEffect(stickerId.toString()) as? AVMusic
    }
}
