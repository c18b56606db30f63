package com.ss.android.ugc.aweme.detail.operators

import android.app.Activity
import android.content.Intent

/** Starts the page an operator leaves for. */
object DetailIntentHelper {
    @JvmStatic
    fun start(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
    }
}
