package com.ss.android.ugc.cut_ui

import android.os.IBinder

/**
 * Turns the binder a bound service hands back into the interface its client talks to.
 */
fun interface InterfaceCreator<INTERFACE> {
    fun create(service: IBinder): INTERFACE?
}
