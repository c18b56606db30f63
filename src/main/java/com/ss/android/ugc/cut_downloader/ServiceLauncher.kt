/*
 * Wraps startService and bindService so DowngradeChecker can veto either call for an intent. A
 * vetoed start returns null and a vetoed bind returns false, without touching the context.
 */
package com.ss.android.ugc.cut_downloader

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.ss.android.ugc.aweme.push.downgrade.DowngradeChecker

object ServiceLauncher {

  fun startServiceSafe(context: Context?, intent: Intent): ComponentName? {
    if (context == null || context !is Context) {
      return context!!.startService(intent)
    }
    // CutDownloader ignores this result, so a vetoed start still goes on to the bind attempt.
    return if (DowngradeChecker.shouldDowngrade(context, intent)) {
      null
    } else {
      context.startService(intent)
    }
  }

  fun bindServiceSafe(context: Context?, intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
    if (context == null || context !is Context) {
      return context!!.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
    // A downgraded bind binds nothing and returns false, so the caller keeps no connection.
    return if (DowngradeChecker.shouldDowngrade(context, intent)) {
      false
    } else {
      context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
  }

}
