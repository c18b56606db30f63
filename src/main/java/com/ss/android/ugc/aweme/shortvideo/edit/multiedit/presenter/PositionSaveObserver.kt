/*
 * When signalled on an active presenter, writes the player's current playing position into the
 * presenter's shared cut event, posts that event and then refreshes the player controller.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PositionSaveObserver(private val presenter: MultiEditPlayerPresenter) :
    Observer<Void?> {
    override fun onChanged(aVoid: Void?) {
        if (PatchProxy.proxy(
                arrayOf(aVoid), this, redirect,
                false, 176219
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // The same cutEvent instance is changed and posted again each time, so any holder of an
        // earlier post sees the new position.
        presenter.cutEvent.position = MultiEditPlayerPresenter.getPlayerController(presenter)!!.player!!.playingPosition
        MultiEditPlayerPresenter.getCutViewModel(presenter)!!.post(presenter.cutEvent)
        MultiEditPlayerPresenter.getPlayerController(presenter)!!.refresh()
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
