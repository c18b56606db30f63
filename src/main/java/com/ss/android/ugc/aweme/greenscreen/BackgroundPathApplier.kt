/*
 * Callback that takes a view and a path, and stores the path as the background path in the
 * green-screen info of the tab scene's short-video context.
 */
package com.ss.android.ugc.aweme.greenscreen

import android.text.TextUtils
import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import kotlin.jvm.functions.Function2

class BackgroundPathApplier(private val tabScene: GreenScreenTabScene) : Function2<BaseJediView, String?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(view: BaseJediView, path: String?) {
        if (PatchProxy.proxy(arrayOf(view, path), this, changeQuickRedirect, false, 114315).isSupported) return
        // A null or empty path is ignored, so any earlier background path is kept.
        if (!TextUtils.isEmpty(path)) {
            tabScene.shortVideoContextViewModel.shortVideoContext.greenScreenInfo.backgroundPath = path
        }
    }
}
