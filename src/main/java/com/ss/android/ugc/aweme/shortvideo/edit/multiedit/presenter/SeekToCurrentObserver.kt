/*
 * On each signal to an active presenter, posts a type-3 seek to the presenter's in position with
 * the OnGoing flag, then refreshes the player controller.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

class SeekToCurrentObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Void?> {
    override fun onChanged(aVoid: Void?) {
        if (PatchProxy.proxy(
                arrayOf(aVoid), this, redirect,
                false, 176214
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // The target is inPosition as read when the signal arrives, not the player's current
        // playing position.
        MultiEditPlayerPresenter.getCutViewModel(presenter)!!.post(
            CutEvent(
                3,
                presenter.inPosition,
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
