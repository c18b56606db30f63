/*
 * Declares a player type with no methods of its own; it is passed as the player argument in
 * playback control and listener calls.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface ITemplatePlayer : IInterface {
    companion object;

    /**
     * The stub is itself the Binder it returns.
     */
    abstract class TemplatePlayerStub : Binder(), ITemplatePlayer {
        override fun asBinder(): IBinder {
            return this
        }

        companion object
    }
}
