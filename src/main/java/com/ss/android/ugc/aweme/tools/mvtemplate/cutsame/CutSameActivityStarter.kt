package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame

import android.app.Activity
import android.content.Intent

/** Opens the editor with the cut-same result; no intent (no result file) opens nothing. */
object CutSameActivityStarter {
    @JvmStatic
    fun start(activity: Activity, intent: Intent?) {
        if (intent != null && !activity.isFinishing) {
            activity.startActivity(intent)
        }
    }
}
