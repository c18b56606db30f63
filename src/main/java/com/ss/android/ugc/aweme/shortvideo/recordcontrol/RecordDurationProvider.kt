/*
 * Gives the remaining recordable time. The cap is the long-video limit or 15 seconds, lowered to
 * the resolved music duration when there is a current music and a non-empty music path, minus the
 * time already recorded.
 */
package com.ss.android.ugc.aweme.shortvideo.recordcontrol

import com.ss.android.ugc.aweme.setting.LongVideoDuration
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.MusicDurationResolver
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import kotlin.math.min

object RecordDurationProvider : MaxDurationProvider {
    private val maxDuration = LongVideoDuration.getMaxVideoDuration()
    override fun getMaxDuration(context: CameraComponentModel): Long {
        var duration = if (context.isLongVideo) maxDuration else 15 * 1000L
        PublishManager.getInstance().currentMusic?.let { music ->
            context.musicPath?.takeIf { it.isNotEmpty() }?.let {
                duration = min(duration, MusicDurationResolver.resolveDuration(music, it))
            }
        }
        // Example: a 15000 cap, 12000 of music and 4000 recorded give 8000; the result is not
        // clamped at zero.
        return duration - context.recordedDuration
    }
}
