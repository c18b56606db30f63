// Plain stand-in: the app's splash (launch-ad) screen is not part of this program, so no
// intent needs marking before an in-app start; intents start as they are given.
package com.ss.android.ugc.aweme.splash.intent

import android.content.Intent

object SplashIntentHelper {

    /** Called on an intent just before the app starts an activity with it. */
    @JvmStatic
    fun processIntent(intent: Intent?) {
    }

    /** The same step under the name that the activity launcher calls. */
    @JvmStatic
    fun handleIntent(intent: Intent?) = processIntent(intent)
}
