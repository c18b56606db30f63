/*
 * Declares the playback operations a binder object offers: seeking a given player by an Int or a
 * Long position, and preparing.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface IPlaybackControl : IInterface {

    fun seekTo(player: ITemplatePlayer, position: Int)
    fun seekToTime(player: ITemplatePlayer, position: Long)
    fun prepare()

    /**
     * The stub is itself the Binder, so asBinder returns this.
     */
    abstract class PlaybackControlStub : Binder(), IPlaybackControl {
        override fun asBinder(): IBinder {
            return this
        }

        companion object
    }

}
