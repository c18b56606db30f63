/*
 * Callback that ignores its view argument and forwards the path string to the tab scene's
 * onBackgroundPathChanged. Unlike BackgroundPathApplier, it does no empty check.
 */
package com.ss.android.ugc.aweme.greenscreen

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function2

class TextActionHandler(private val tabScene: GreenScreenTabScene) : Function2<BaseJediView, String, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(view: BaseJediView, path: String) {
        if (PatchProxy.proxy(arrayOf(view, path), this, changeQuickRedirect, false, 114322).isSupported) return
        // This forward runs only when no Robust patch handled the call.
        tabScene.onBackgroundPathChanged(path)
    }
}
