/*
 * Passes each integer progress value to the presenter's timeline controller, and ignores values
 * that arrive while the presenter is inactive.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ProgressIntObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Int?> {
    override fun onChanged(progress: Int?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(progress),
                this,
                redirect,
                false,
                176230
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // A null progress is not filtered here and goes to setProgress unchanged.
        MultiEditPlayerPresenter.getTimelineController(presenter)!!.setProgress(progress)
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
