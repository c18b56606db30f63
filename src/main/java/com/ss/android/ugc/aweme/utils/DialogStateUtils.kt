package com.ss.android.ugc.aweme.utils

import android.app.Activity
import com.ss.android.ugc.tools.view.a.DialogStateListener

/** The dialog-state listener of an activity: the activity itself where it listens, else none. */
object DialogStateUtils {
    @JvmStatic
    fun getDialogStateListener(activity: Activity): DialogStateListener? = activity as? DialogStateListener
}
