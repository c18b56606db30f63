/*
 * Formats a video creation's upload network flags as text such as "https:1 ttnet:0". Only a
 * LocalVideoCreation carries an upload config; null, any other type or a missing config gives null
 * from the lookup and an empty string from the formatter.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation
import com.ss.android.ugc.aweme.shortvideo.UploadVideoConfig
import com.ss.android.ugc.aweme.shortvideo.model.VideoCreation
import java.util.Locale

object NetworkInfoFormatter {
    @JvmStatic
    fun formatNetworkInfo(videoCreation: VideoCreation?): String {
        val uploadVideoConfig = getVideoInfo(videoCreation)
                ?: return ""

        // Locale.US keeps the digits plain ASCII whatever the device locale is.
        return String.format(
                Locale.US,
                "https:%d ttnet:%d",
                uploadVideoConfig.httpsFlag,
                uploadVideoConfig.ttnetFlag
        )
    }

    @JvmStatic
    fun getVideoInfo(videoCreation: VideoCreation?): UploadVideoConfig? {
        return (videoCreation as? LocalVideoCreation)?.uploadVideoConfig
    }
}
