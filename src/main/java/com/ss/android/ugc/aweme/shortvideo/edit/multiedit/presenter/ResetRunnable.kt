/*
 * Runnable that resumes the presenter's multi-edit player when run, and since it holds no state of
 * its own, one instance can be posted any number of times.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.meituan.robust.PatchProxy

class ResetRunnable(private val presenter: MultiEditPagePresenter) : Runnable {

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176271).isSupported) {
            return
        }
        presenter.multiEditPresenter.resume()
    }
}
