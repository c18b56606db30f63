package com.ss.android.ugc.cut_ui

import android.os.IBinder

/**
 * Gives the interface behind a binder, or null when the binder does not offer it.
 */
interface ProxyFactory {
    fun asInterface(iBinder: IBinder): Any?
}
