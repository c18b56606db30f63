/*
 * Turns cut events into playback commands: type 1 plays, type 2 pauses and type 3 seeks, while
 * null or any other type is ignored. It also starts and stops the presenter's position runnable,
 * which keeps rescheduling itself on the handler until it is removed.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent

class PlaybackStateObserver
/**
 * 播放状态监听，控制播放的入口
 */
(private val presenter: MultiEditPlayerPresenter) : Observer<CutEvent?> {
    override fun onChanged(cutEvent: CutEvent?) {
        if (PatchProxy.proxy(
                arrayOf(cutEvent), this, redirect,
                false, 176211
            ).isSupported) {
            return
        }
        if (cutEvent?.type == 1) {
            // Posting the runnable together with play keeps progress updates running while
            // playback runs.
            presenter.handler.post(presenter.positionRunnable)
            MultiEditPlayerPresenter.getPlaybackController(presenter)!!.play()
        } else if (cutEvent?.type == 2) {
            // Pause and seek both cancel the pending runnable, so progress updates stop until the
            // next type-1 event posts it again.
            presenter.handler.removeCallbacks(presenter.positionRunnable)
            MultiEditPlayerPresenter.getPlaybackController(presenter)!!.pause()
        } else if (cutEvent?.type == 3) {
            presenter.handler.removeCallbacks(presenter.positionRunnable)
            // The seek uses the event's own position and seek flag; the assertion holds because a
            // type was matched on a non-null event.
            MultiEditPlayerPresenter.getPlaybackController(
                presenter
            )!!.seekTo(cutEvent!!.position, cutEvent.seekFlag)
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
