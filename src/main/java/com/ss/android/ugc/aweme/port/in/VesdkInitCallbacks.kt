package com.ss.android.ugc.aweme.port.`in`

import android.app.Application
import java.util.concurrent.CopyOnWriteArrayList

/** Who waits for the VE SDK: each listener hears once the loader has set the engine up. */
object VesdkInitCallbacks {
    private val listeners = CopyOnWriteArrayList<(Application) -> Unit>()

    @Volatile
    private var initializedApplication: Application? = null

    @JvmStatic
    fun addListener(listener: (Application) -> Unit) {
        val app = synchronized(this) {
            initializedApplication ?: run { listeners.add(listener); null }
        }
        app?.let(listener)
    }

    @JvmStatic
    fun onInitialized(application: Application) {
        synchronized(this) { initializedApplication = application }
        listeners.forEach { it(application) }
    }
}
