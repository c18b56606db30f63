// Stand-in for com.bytedance.ies.ugc.appcontext: the application's context, as set at start or,
// until then, the application of the running process.
package com.bytedance.ies.ugc.appcontext

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

object AppContextManager {
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        application = app
        ActivityTracker.init(app)
    }

    @JvmStatic
    val applicationContext: Context
        get() = application ?: currentApplication().also { init(it) }

    @SuppressLint("PrivateApi")
    private fun currentApplication(): Application =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
}
