/*
 * Maps a voice-effect event's parameter key to its value, read from the edit session, with content
 * source and type taken from the edit event reporter.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/** The voice-effect events' parameters, read from the edit session. */
object AudioEffectEventHelper {
    /**
     * Unknown keys, and a session whose shoot way is null, give an empty string, never null.
     */
    @JvmStatic
    fun getParam(key: String, session: EditSession): String = when (key) {
        "content_source" -> EditEventReporter.getContentSource(session)
        "content_type" -> EditEventReporter.getContentType(session)
        "shoot_entrance" -> session.mShootWay ?: ""
        else -> ""
    }
}
