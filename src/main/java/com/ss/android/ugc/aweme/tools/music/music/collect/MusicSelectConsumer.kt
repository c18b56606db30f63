/*
 * Passes each AVMusic that an RxJava stream emits straight to the supplied callback, unless a
 * Robust patch handles the call first.
 */
package com.ss.android.ugc.aweme.tools.music.music.collect

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import io.reactivex.functions.Consumer

class MusicSelectConsumer<T> internal constructor(private val callback: (AVMusic) -> Unit) : Consumer<AVMusic> {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
    override fun accept(music: AVMusic) {
        // A supported patch result replaces the whole body, so the music is not forwarded.
        if (PatchProxy.proxy(arrayOf(music), this, patchRedirect, false, 195722).isSupported) {
            return
        }
        callback.invoke(music)
    }
}
