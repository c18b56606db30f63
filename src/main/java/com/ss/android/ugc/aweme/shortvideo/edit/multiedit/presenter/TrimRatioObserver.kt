/*
 * Passes each non-null trim ratio to the presenter's timeline controller, and drops null values.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class TrimRatioObserver(private val presenter: MultiEditPlayerPresenter) : Observer<Float?> {
    override fun onChanged(aFloat: Float?) {
        if (PatchProxy.proxy(arrayOf<Any?>(aFloat), this, redirect, false, 176221).isSupported) {
            return
        }
        // There is no isActive check, so ratios are applied even while the presenter is inactive.
        if (aFloat == null) {
            return
        }
        MultiEditPlayerPresenter.getTimelineController(presenter)!!.setTrimRatio(aFloat)
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
