/*
 * Hands every emitted range pair, null included, straight to the presenter's timeline controller.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.core.util.Pair
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class RangeObserver
/**
 * 进度时间范围更新监听
 */
(private val presenter: MultiEditPlayerPresenter) : Observer<Pair<Int?, Int?>?> {
    override fun onChanged(pair: Pair<Int?, Int?>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(pair), this, redirect,
                false, 176222
            ).isSupported
        ) {
            return
        }
        // There is no isActive check, so ranges are applied even while the presenter is inactive,
        // and the pair is not checked here.
        MultiEditPlayerPresenter.getTimelineController(presenter)!!.setRange(pair)
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
