/*
 * Refreshes the presenter's player controller on every emitted progress value. The value itself,
 * null included, is never read. Unlike most of these observers, it has no isActive check, so
 * refreshes also happen while the presenter is inactive.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PlayerRefreshObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Float?> {
    override fun onChanged(progress: Float?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(progress),
                this,
                redirect,
                false,
                176218
            ).isSupported
        ) {
            return
        }
        MultiEditPlayerPresenter.getPlayerController(presenter)!!.refresh()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
