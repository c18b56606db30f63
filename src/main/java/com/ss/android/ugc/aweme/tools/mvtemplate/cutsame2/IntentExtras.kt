package com.ss.android.ugc.aweme.tools.mvtemplate.cutsame2

import android.content.Intent
import android.os.Bundle

/** Reads an intent's extras without failing on one that cannot be unparcelled: null then. */
object IntentExtras {
    @JvmStatic
    fun getBundleExtra(intent: Intent?, key: String): Bundle? = try {
        intent?.getBundleExtra(key)
    } catch (e: RuntimeException) {
        null
    }
}
