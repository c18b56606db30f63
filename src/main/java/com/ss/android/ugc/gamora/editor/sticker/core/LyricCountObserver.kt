/*
 * Keeps the info sticker count in step with the lyric sticker count by pushing the lyric count to
 * the info sticker API on each change notification.
 */
package com.ss.android.ugc.gamora.editor.sticker.core

import androidx.lifecycle.Observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LyricCountObserver internal constructor(
    private val scene: EditStickerScene,
) : Observer<Int> {
    override fun onChanged(t: Int?) {
        if (PatchProxy.proxy(arrayOf<Any?>(t), this, changeQuickRedirect, false, 206021).isSupported) {
            return
        }
        // The emitted value t is ignored; the count is read again from the lyric API, and a count
        // of 0 leaves the info count unchanged.
        if (scene.getLyricStickerApi().getCount() > 0) {
            scene.getInfoStickerApi().updateCount(scene.getLyricStickerApi().getCount())
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
