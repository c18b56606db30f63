package com.ss.android.ugc.aweme.tools.log

import android.util.Log

/** Sends a line of a category to the Android log at a level, tagged with the category. */
object LogEmitter {
    @JvmStatic
    fun debug(category: LogCategory, msg: String) {
        Log.d(category.name, msg)
    }

    @JvmStatic
    fun info(category: LogCategory, msg: String) {
        Log.i(category.name, msg)
    }

    @JvmStatic
    fun warn(category: LogCategory, msg: String) {
        Log.w(category.name, msg)
    }

    @JvmStatic
    fun error(category: LogCategory, msg: String) {
        Log.e(category.name, msg)
    }
}
