package com.ss.android.ugc.aweme.av

import android.app.Activity
import android.content.Intent

/** Starts an activity whose intent the router has already aimed at its screen. */
object ActivityStarter {
    @JvmStatic
    fun start(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
}
