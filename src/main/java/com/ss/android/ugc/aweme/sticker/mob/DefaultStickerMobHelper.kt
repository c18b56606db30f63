/*
 * Turns the sticker panel's stay time and sticker impressions into events on the app's event log,
 * with every parameter converted to a string.
 */
package com.ss.android.ugc.aweme.sticker.mob

import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Sends the sticker panel's events to the app's event log.
 */
class DefaultStickerMobHelper : StickerMobHelper {
    override fun logStayDuration(duration: Long, position: Int) {
        EventLogger.onEvent("sticker_panel_stay", mapOf(
            "duration" to duration.toString(),
            "position" to position.toString()))
    }

    override fun logEffectShow(effect: Effect, tab: String, enterMethod: String, position: Int) {
        // A null effect id is sent as an empty string, so the map never holds null.
        EventLogger.onEvent("sticker_show", mapOf(
            "sticker_id" to (effect.effectId ?: ""),
            "tab_name" to tab,
            "enter_method" to enterMethod,
            "position" to position.toString()))
    }
}
