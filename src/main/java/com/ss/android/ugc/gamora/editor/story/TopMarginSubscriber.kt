/*
 * Applies the top margin selected from EnhanceAddTextViewModel to both primaryPanel and
 * secondaryPanel, so the two panels sit at the same offset. Each view is handled on its own: a
 * null view, or one whose layout params are not MarginLayoutParams, is skipped without affecting
 * the other.
 */
package com.ss.android.ugc.gamora.editor.story

import android.view.ViewGroup
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TopMarginSubscriber(private val scene: EnhanceAddTextScene) : Function2<IdentitySubscriber, Int, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, topMargin: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(subscriber, topMargin),
                this,
                TopMarginSubscriber.changeQuickRedirect,
                false,
                207090
            ).isSupported
        ) {
            return
        }
        val params = scene.primaryPanel?.layoutParams as? ViewGroup.MarginLayoutParams
        params?.run {
            this.topMargin = topMargin
            // The params are changed in place and then set back, because the reassignment is what
            // makes the view lay out again.
            scene.primaryPanel?.layoutParams = this
        }
        val secondaryParams = scene.secondaryPanel?.layoutParams as? ViewGroup.MarginLayoutParams
        secondaryParams?.run {
            this.topMargin = topMargin
            scene.secondaryPanel?.layoutParams = this
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
