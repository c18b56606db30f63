/*
 * Stops the presenter's timeline controller when the observed signal fires. While the presenter is
 * inactive the signal is dropped.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PlayerStopObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Void?> {
    override fun onChanged(aVoid: Void?) {
        if (PatchProxy.proxy(
                arrayOf(aVoid), this, redirect,
                false, 176227
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // The assertion throws if no timeline controller is available while the presenter is
        // active.
        MultiEditPlayerPresenter.getTimelineController(presenter)!!.stop()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
