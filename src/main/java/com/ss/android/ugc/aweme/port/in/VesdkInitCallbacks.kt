package com.ss.android.ugc.aweme.port.`in`

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList

/** Who waits for the VE SDK: each listener hears once the loader has set the engine up. */
object VesdkInitCallbacks {
    private val listeners = CopyOnWriteArrayList<(Application) -> Unit>()

    @JvmStatic
    fun addListener(listener: (Application) -> Unit) {
        listeners.add(listener)
    }

    @JvmStatic
    fun onInitialized(application: Application) {
        listeners.forEach { it(application) }
    }
}
