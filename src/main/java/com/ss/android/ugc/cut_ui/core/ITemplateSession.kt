/*
 * Declares a session that takes a callback and prepares asynchronously. Because start only
 * delegates to prepareAsync, implementers override prepareAsync and both names run the same code.
 */
package com.ss.android.ugc.cut_ui.core

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface ITemplateSession : IInterface {
    fun setCallback(callback: ITemplateCallback)
    fun prepareAsync()

    /** The name the template loaders start a session by. */
    fun start() = prepareAsync()

    abstract class ITemplateSessionStub : Binder(), ITemplateSession {
        override fun asBinder(): IBinder {
            return this
        }

        companion object
    }
}
