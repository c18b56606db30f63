/*
 * Runnable that has the multi-edit player switch clips using the presenter's editorParams and
 * editVideoRecordData as they stand when it runs, not when it was created.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.meituan.robust.PatchProxy

class UpdateRunnable(private val presenter: MultiEditPagePresenter) : Runnable {
    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176276).isSupported) {
            return
        }
        presenter.multiEditPresenter.switchClip(presenter.editorParams, presenter.editVideoRecordData)
    }
}
