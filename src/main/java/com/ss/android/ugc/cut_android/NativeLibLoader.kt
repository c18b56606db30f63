package com.ss.android.ugc.cut_android

import android.util.Log

/**
 * Loads the template engine's native library once (here its stand-in, which the build makes from
 * stubs/jni into target/native, on java.library.path). When it is missing the failure is logged
 * and [loaded] stays false.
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
