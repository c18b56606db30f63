/*
 * Declares a binder-based listener that receives player events as an event code plus an extra Int.
 * The player may be null.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface IPlayerListener : IInterface {
    fun onPlayerEvent(player: ITemplatePlayer?, event: Int, extra: Int)


    /**
     * Subclasses are Binders and return themselves from asBinder.
     */
    abstract class PlayerListenerStub : Binder(), IPlayerListener {
        override fun asBinder(): IBinder {
            return this
        }

        companion object
    }
}
