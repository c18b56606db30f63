/*
 * On each signal to an active presenter, seeks to the in position with the LAST_UpdateIn flag,
 * refreshes the player controller and then resets the presenter's range. It differs from
 * SeekToCurrentObserver only in its flag and in the range reset.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

class SeekToInPointObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Void?> {
    override fun onChanged(aVoid: Void?) {
        if (PatchProxy.proxy(
                arrayOf(aVoid), this, redirect,
                false, 176216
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
                presenter.inPosition,
                VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateIn
            )
        )
        MultiEditPlayerPresenter.getPlayerController(presenter)!!.refresh()
        // The range is reset after the seek is posted and the player is refreshed;
        // SeekToPositionObserver resets the range before refreshing.
        presenter.resetRange()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
