package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

/**
 * Checks of the MV template's media choice.
 */
object MvTemplateUtils {
    /** Whether the session names where its media came from (ShortVideoContext.mediaSource). */
    @JvmStatic
    fun isValid(mediaSource: String?): Boolean = !mediaSource.isNullOrEmpty()
}
