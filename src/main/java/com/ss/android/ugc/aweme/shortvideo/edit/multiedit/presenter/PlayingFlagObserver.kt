/*
 * Reacts to the playing flag turning false by requesting a seek to the player's current playing
 * position, marked with the LastSeek flag. True and null values do nothing, and the observer does
 * nothing at all while the presenter is inactive.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.presenter

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor

class PlayingFlagObserver
/**
 * 播放拖动状态监听，比如触发seekTo之类操作
 */
(private val presenter: MultiEditPlayerPresenter) : Observer<Boolean?> {
    override fun onChanged(playing: Boolean?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(playing),
                this,
                redirect,
                false,
                176212
            ).isSupported
        ) {
            return
        }
        if (!presenter.isActive) {
            return
        }
        // Comparing with false, rather than negating, keeps a null value from counting as stopped.
        if (playing == false) {
            // Type 3 is the event PlaybackStateObserver handles as a seek, and it carries the
            // playing position read at this moment.
            MultiEditPlayerPresenter.getCutViewModel(presenter)!!.post(
                CutEvent(
                    3,
                    MultiEditPlayerPresenter.getPlayerController(presenter)!!.player!!.playingPosition,
                    VEEditor.SeekFlag.EDITOR_SEEK_FLAG_LastSeek
                )
            )
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
