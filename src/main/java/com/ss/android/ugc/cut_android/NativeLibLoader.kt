package com.ss.android.ugc.cut_android

import android.util.Log

/**
 * Loads the template engine's native library once. The library is not part of this build, so
 * when it is missing the failure is logged and [loaded] stays false.
 */
object NativeLibLoader {
    private const val LIBRARY = "cutsame"

    @Volatile
    var loaded = false
        private set

    private var tried = false

    @JvmStatic
    @Synchronized
    fun load() {
        if (tried) return
        tried = true
        loaded = try {
            System.loadLibrary(LIBRARY)
            true
        } catch (e: UnsatisfiedLinkError) {
            Log.w("NativeLibLoader", "lib$LIBRARY not available: ${e.message}")
            false
        }
    }
}
