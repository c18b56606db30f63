package com.ss.android.ugc.gamora.recorder.control.stickerdock

import com.ss.android.ugc.aweme.br.util.MonitorReporter
import org.json.JSONObject

/** The sticker dock's monitor events, to the monitor service. */
object StickerDockMonitor {
    /** The dock's hot sticker list load: status 0 loaded, 1 failed; duration in ms. */
    @JvmStatic
    fun monitorHotEffectList(duration: Long, status: Int) {
        MonitorReporter.reportEvent("sticker_dock_hot_effect_list", status, JSONObject().put("duration", duration))
    }
}
