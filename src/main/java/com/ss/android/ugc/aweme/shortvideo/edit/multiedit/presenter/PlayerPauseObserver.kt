/*
 * Pauses the presenter's timeline controller each time the observed signal fires, but only while
 * the presenter is active; the signal carries no value.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PlayerPauseObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Void?> {
    override fun onChanged(aVoid: Void?) {
        if (PatchProxy.proxy(
                arrayOf(aVoid), this, redirect,
                false, 176228
            ).isSupported
        ) {
            return
        }
        // While the presenter is inactive the signal is ignored and the timeline is left as it is.
        if (!presenter.isActive) {
            return
        }
        MultiEditPlayerPresenter.getTimelineController(presenter)!!.pause()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
