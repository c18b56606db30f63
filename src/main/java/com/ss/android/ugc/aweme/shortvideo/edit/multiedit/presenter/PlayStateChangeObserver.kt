/*
 * Turns player state reports into presenter state: state 0 marks playback stopped, state 2 marks
 * it running, and state 1 or a null report changes nothing. On a stop it saves the position where
 * playback stopped, and the next start uses that position as the low end of the timeline's
 * progress range.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.model.PlayStateInfo
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent

class PlayStateChangeObserver
/**
 * 播放状态发生变化监听
 */
(private val presenter: MultiEditPlayerPresenter) : Observer<PlayStateInfo?> {
    override fun onChanged(info: PlayStateInfo?) {
        if (PatchProxy.proxy(
                arrayOf(info),
                this,
                redirect,
                false,
                176223
            ).isSupported
        ) {
            return
        }
        if (info?.state == 0) {
            // Only a change from playing saves the position and posts a type-2 event, the type
            // PlaybackStateObserver treats as pause; a repeated stop report skips both.
            if (presenter.isPlaying) {
                presenter.savedPosition = info!!.position
                MultiEditPlayerPresenter.getCutViewModel(presenter)!!.post(CutEvent(2, false))
            }
            presenter.isPlaying = false
            // The flag and controller are reset on every stop report, whether or not playback was
            // running.
            MultiEditPlayerPresenter.getPlayerController(presenter)!!.setPlaying(false, 0)
        } else if (info?.state == 1) {

        } else if (info?.state == 2) {
            presenter.isPlaying = true
            MultiEditPlayerPresenter.getPlayerController(presenter)!!.setPlaying(true, info!!.duration)
            // Example: a stop at 1200 followed by a start reporting duration 5000 gives a progress
            // range of 1200 to 5000.
            MultiEditPlayerPresenter.getTimelineController(presenter)!!.setProgressRange(presenter.savedPosition, info.duration)
            // While the controller is not ready, a type-1 event is posted, which
            // PlaybackStateObserver turns into play.
            if (!MultiEditPlayerPresenter.getPlayerController(presenter)!!.isReady) {
                MultiEditPlayerPresenter.getCutViewModel(presenter)!!.post(CutEvent(1, false))
            }
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
