// Stand-in for com.bytedance.ies.ugc.appcontext: follows the application's activities and answers
// the one most recently resumed and not yet destroyed.
package com.bytedance.ies.ugc.appcontext

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private var tracked: Application? = null
    private val activities = mutableListOf<WeakReference<Activity>>()

    @JvmStatic
    fun init(app: Application) {
        if (tracked !== app) {
            tracked?.unregisterActivityLifecycleCallbacks(this)
            tracked = app
            app.registerActivityLifecycleCallbacks(this)
        }
    }

    @JvmStatic
    fun currentActivity(): Activity? {
        AppContextManager.applicationContext
        activities.removeAll { it.get() == null }
        return activities.lastOrNull()?.get()
    }

    private fun moveToTop(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
        activities.add(WeakReference(activity))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = moveToTop(activity)
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) = moveToTop(activity)
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }
}
