/*
 * Maps an integer state to the tab scene. State 0 shows the loading dialog, and states 1 and 2
 * stop loading and set isLoading to true or false.
 */
package com.ss.android.ugc.aweme.greenscreen

import com.bytedance.jedi.arch.BaseJediView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.tools.view.widget.TipToast
import kotlin.jvm.functions.Function2

class StateChangeHandler(private val tabScene: GreenScreenTabScene) : Function2<BaseJediView, Int, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(view: BaseJediView, state: Int) {
        if (PatchProxy.proxy(arrayOf(view, state), this, changeQuickRedirect, false, 114325).isSupported) return
        when (state) {
            0 -> tabScene.showLoadingDialog()
            1 -> {
                tabScene.stopLoading()
                tabScene.isLoading = true
            }
            2 -> {
                tabScene.stopLoading()
                tabScene.isLoading = false
                // Only state 2 shows a tip toast, built from a string resource on the scene's
                // activity. Any value other than 0, 1 or 2 is ignored.
                TipToast.make(tabScene.activity, 2131563350).show()
            }
        }
    }
}
