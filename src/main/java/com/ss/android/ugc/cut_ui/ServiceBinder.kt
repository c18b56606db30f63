package com.ss.android.ugc.cut_ui

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.ss.android.ugc.aweme.push.downgrade.DowngradeChecker

object ServiceBinder {

  fun bindServiceSafe(context: Context?, intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
    if (context == null || context !is Context) {
      return context!!.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
    // When DowngradeChecker says to downgrade, nothing is bound and false is returned, so callers
    // treat the connection as not made.
    return if (DowngradeChecker.shouldDowngrade(context, intent)) {
      false
    } else {
      context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }
  }

}
