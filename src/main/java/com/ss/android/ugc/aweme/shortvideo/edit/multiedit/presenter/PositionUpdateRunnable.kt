/*
 * Drives periodic progress updates: each run updates the presenter's progress and then schedules
 * itself again on the presenter's handler.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

// 定时驱动 进度控制的 渲染刷新（每30ms）
class PositionUpdateRunnable(private val presenter: MultiEditPlayerPresenter) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, redirect, false, 176231).isSupported) {
            return
        }
        presenter.updateProgress(false)
        // The loop runs until removeCallbacks drops this runnable, about 33 times a second.
        presenter.handler.postDelayed(this, 30)
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
