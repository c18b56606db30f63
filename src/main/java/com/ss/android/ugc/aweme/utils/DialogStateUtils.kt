package com.ss.android.ugc.aweme.utils

import android.app.Activity
import com.ss.android.ugc.tools.view.a.DialogStateListener

/** Where a panel opened over an activity registers its key listener: the activity, when it keeps them. */
object DialogStateUtils {
    @JvmStatic
    fun getDialogStateListener(activity: Activity): DialogStateListener? = activity as? DialogStateListener
}
