package com.ss.android.ugc.aweme.push.downgrade

import android.content.Context
import android.content.Intent

/**
 * Tells the service launchers when to make no system call: when the intent names no service that
 * this device can start.
 */
object DowngradeChecker {
    @JvmStatic
    fun shouldDowngrade(context: Context, intent: Intent): Boolean =
        context.packageManager.resolveService(intent, 0) == null
}
