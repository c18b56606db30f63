/*
 * Runnable that starts an activity with a given intent, guarded by two Robust hooks: one on run
 * itself and a static one held by StartActivityPatchHolder on the start step.
 */
package com.ss.android.ugc.aweme.story

import android.app.Activity
import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.splash.intent.SplashIntentHelper

class StartActivityRunnable(private val activity: Activity, private val intent: Intent) : Runnable {
  override fun run() {
    // If a patch takes over run, the intent is neither processed nor started.
    if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 188659).isSupported) {
      return
    }
    // The start helper has its own hotfix entry
    if (!PatchProxy.proxy(arrayOf<Any?>(activity, intent), null, StartActivityPatchHolder.changeQuickRedirect, true, 188658).isSupported) {
      // The intent passes through SplashIntentHelper before startActivity, so any change it makes
      // is what the started activity receives.
      SplashIntentHelper.processIntent(intent)
      activity.startActivity(intent)
    }
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

}
