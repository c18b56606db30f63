/*
 * Runnable that pushes the current value of a shared BooleanRef into the player presenter through
 * setFlag.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.meituan.robust.PatchProxy
import kotlin.jvm.internal.Ref.BooleanRef

class FlagRunnable(private val presenter: MultiEditPagePresenter, private val flag: BooleanRef) : Runnable {
    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176277).isSupported) {
            return
        }
        // flag.element is read when the runnable runs, so writes made to the ref after
        // construction still count.
        presenter.playerPresenter.setFlag(flag.element)
    }
}
