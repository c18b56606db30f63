package com.ss.android.ugc.tools.utils

import android.util.Log

/** The tools' log: messages go to the Android log under one tag. */
object ToolsLogUtil {
    @JvmStatic
    fun log(message: String) {
        Log.i("ToolsLog", message)
    }
}
