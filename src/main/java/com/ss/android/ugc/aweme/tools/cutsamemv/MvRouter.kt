package com.ss.android.ugc.aweme.tools.cutsamemv

import android.app.Activity
import android.content.Intent

/** Takes the results that the MV feature's screens hand back to the activity that opened them. */
interface MvRouter {
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)
}
