/*
 * On every signal, seeks to the in position with the LAST_UpdateInOut flag, resets the presenter's
 * range and then refreshes the player controller.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

class SeekToPositionObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Void?> {
    override fun onChanged(aVoid: Void?) {
        if (PatchProxy.proxy(
                arrayOf(aVoid), this, redirect,
                false, 176220
            ).isSupported
        ) {
            return
        }
        // This observer has no isActive check, so it posts the seek even while the presenter is
        // inactive.
        MultiEditPlayerPresenter.getCutViewModel(presenter)!!
            .post(
                CutEvent(
                    3,
                    presenter.inPosition,
                    VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateInOut
                )
            )
        // Here the range is reset before the refresh, the reverse of the order in
        // SeekToInPointObserver and SeekToOutEndObserver.
        presenter.resetRange()
        MultiEditPlayerPresenter.getPlayerController(presenter)!!.refresh()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
