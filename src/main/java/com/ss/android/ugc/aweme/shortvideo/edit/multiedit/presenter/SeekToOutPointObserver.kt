/*
 * On each signal to an active presenter, seeks to the out position with the OnGoing flag and
 * refreshes the player controller. Unlike SeekToOutEndObserver, it leaves the presenter's range as
 * it is.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

class SeekToOutPointObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Void?> {
    override fun onChanged(aVoid: Void?) {
        if (PatchProxy.proxy(
                arrayOf(aVoid), this, redirect,
                false, 176215
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // outPosition is read when the signal arrives, so the seek targets the presenter's value
        // at that moment.
        MultiEditPlayerPresenter.getCutViewModel(presenter)!!.post(
            CutEvent(
                3,
                presenter.outPosition,
                VEEditor.SeekFlag.EDITOR_SEEK_FLAG_OnGoing
            )
        )
        MultiEditPlayerPresenter.getPlayerController(presenter)!!.refresh()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
