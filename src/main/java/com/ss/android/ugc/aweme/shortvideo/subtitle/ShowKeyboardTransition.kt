/*
 * Shows the keyboard only once the enter transition has ended, so it opens after the animation.
 * onEnterEnd is the only callback overridden.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.transition.TransitionAdapter

internal class ShowKeyboardTransition(private val module: SubtitleModule) : TransitionAdapter() {

    override fun onEnterEnd() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, redirectPatch, false, 180074).isSupported) return
        module.showKeyboard()
    }

    companion object {
        @JvmField
        var redirectPatch: ChangeQuickRedirect? = null
    }
}
