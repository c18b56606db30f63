/*
 * Reloads backgrounds for the current config on the IO dispatcher, then requests layout and redraw
 * once loading returns.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BgLoadRefresher(private val text: EffectEditText) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    suspend fun refresh() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 92003).isSupported) {
            return
        }
        // This is read before switching threads, so the loader compares against this snapshot.
        val config = text.innerTextConfig
        withContext(Dispatchers.IO) {
            BgBitmapLoader(text, config).load()
        }
        // This runs even when the config changed during loading and nothing was applied.
        text.requestLayout()
        text.invalidate()
    }
}
