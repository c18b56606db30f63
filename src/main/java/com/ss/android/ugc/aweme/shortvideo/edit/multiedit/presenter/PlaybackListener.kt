/*
 * Besides mapping start and stop onto the player, edit completion either pauses the multi-edit
 * player or lets it keep running, depending on playRange.hasCut and the view's synced play state.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.edit.multiedit.callback.PlaybackStateCallback

/**
 * Maps playback state callbacks onto starting and stopping playerPresenter.
 */
class PlaybackListener(private val presenter: MultiEditPagePresenter) : PlaybackStateCallback {

    companion object {
        @JvmField
        var quickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    override fun onPrepared() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176264).isSupported) {
            return
        }
        presenter.playerPresenter.startPlay()
    }

    override fun onStop() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176263).isSupported) {
            return
        }
        presenter.playerPresenter.stopPlayback()
    }

    override fun onEditCompleted() {
        if (PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 176265).isSupported) {
            return
        }
        // With no cut, playback pauses and the multi-edit listener is set to null before
        // returning. With a cut, playback pauses only if syncPlayState returns false.
        if (!presenter.playRange.hasCut) {
            presenter.multiEditPresenter.pause()
            presenter.multiEditPresenter.listener = null
            return
        } else if (!presenter.multiEditView.syncPlayState()) {
            presenter.multiEditPresenter.pause()
        }
    }
}
