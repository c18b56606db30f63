/*
 * Handles the bottom-bar height selected from EnhanceAddTextViewModel by setting panelHeightView's
 * height to that value plus 32dp, converted to pixels for the scene's activity. If the view is
 * missing or its layout params are not MarginLayoutParams, nothing changes.
 */
package com.ss.android.ugc.gamora.editor.story

import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class HeightSubscriber(private val scene: EnhanceAddTextScene) : Function2<IdentitySubscriber, Int, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, height: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(subscriber, height),
                this,
                HeightSubscriber.changeQuickRedirect,
                false,
                207093
            ).isSupported
        ) {
            return
        }
        (scene.panelHeightView?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // E.g. height 300 on a density-3 screen gives 300 + 96 = 396 px; reassigning
            // layoutParams makes the view lay out again.
            this.height =
                height + UIUtils.dip2Px(scene.activity, 32F).toInt()
            scene.panelHeightView?.layoutParams = this
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
