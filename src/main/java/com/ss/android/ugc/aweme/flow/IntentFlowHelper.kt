package com.ss.android.ugc.aweme.flow

import android.content.Intent

/** Hands a screen's intent data on to the intent that starts the next screen of the flow. */
object IntentFlowHelper {
    @JvmStatic
    fun transfer(target: Intent, source: Intent) {
        target.putExtras(source)
        target.flags = target.flags or source.flags
    }
}
