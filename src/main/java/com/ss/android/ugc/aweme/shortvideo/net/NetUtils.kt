package com.ss.android.ugc.aweme.shortvideo.net

import android.content.Context
import com.ss.android.common.util.NetworkUtils

/** Network checks of the video tools. */
object NetUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkAvailable(context)
}
