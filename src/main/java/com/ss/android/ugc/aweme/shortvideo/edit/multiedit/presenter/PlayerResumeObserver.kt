/*
 * Resumes the presenter's timeline controller each time a pair is emitted, provided the presenter
 * is active.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.core.util.Pair
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PlayerResumeObserver
/**
 * 播放复位事件监听
 */
(private val presenter: MultiEditPlayerPresenter) : Observer<Pair<Int?, Int?>?> {
    override fun onChanged(integerIntegerPair: Pair<Int?, Int?>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(integerIntegerPair),
                this,
                redirect,
                false,
                176226
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // Neither the pair nor its two integers are read, so a null pair resumes the timeline the
        // same way as any other pair.
        MultiEditPlayerPresenter.getTimelineController(presenter)!!.resume()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
