package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import com.ss.android.ugc.aweme.port.`in`.AppServices

/** Reports failures of the stick-point music requests to the app's analytics logger. */
object StickPointLogger {
    /** [recommend] tells a failed recommended-music request from a failed music list request. */
    @JvmStatic
    fun logException(recommend: Boolean, e: Exception) {
        AppServices.getAPI().analyticsLogger.logEventException(
                if (recommend) "stick_point_recommend_music" else "stick_point_music_list", e)
    }
}
