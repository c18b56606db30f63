/*
 * On each signal to an active presenter, seeks to the out position with the LAST_UpdateOut flag,
 * refreshes the player controller and resets the presenter's range. It mirrors
 * SeekToInPointObserver on the out side, and it differs from SeekToOutPointObserver in its flag
 * and in the range reset.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

class SeekToOutEndObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Void?> {
    override fun onChanged(aVoid: Void?) {
        if (PatchProxy.proxy(
                arrayOf(aVoid), this, redirect,
                false, 176217
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        MultiEditPlayerPresenter.getCutViewModel(presenter)!!.post(
            CutEvent(
                3,
                presenter.outPosition,
                VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateOut
            )
        )
        MultiEditPlayerPresenter.getPlayerController(presenter)!!.refresh()
        presenter.resetRange()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
