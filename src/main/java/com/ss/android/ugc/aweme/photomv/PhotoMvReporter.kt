/*
 * Holds mutable timing fields that Java code can read and write directly, and reports a photo MV
 * shot generation duration to the monitor, tagged with the phrase and generation mode.
 */
package com.ss.android.ugc.aweme.photomv

import com.ss.android.ugc.aweme.br.util.MonitorReporter
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import org.json.JSONObject

object PhotoMvReporter {
    @JvmField
    var lastStartMs = 0L
    @JvmField
    var lastEndMs = 0L
    @JvmField
    var lastCostMs = 0L
    @JvmField
    var lastFrameMs = 0L
    @JvmField
    var lastDecodeMs = 0L
    @JvmField
    var lastEncodeMs = 0L

    fun reportShotGenMode(phrase: String?, mode: Int, duration: Long) {
        val json = JSONObject()
        // The duration goes into the metric JSON, while the phrase and mode go in as event
        // parameters.
        json.put("duration", duration)
        MonitorReporter.reportDuration(
            "aweme_photomv_shot_gen_mode",
            json,
            EventParamsBuilder.newBuilder().appendParam("shot_mv_phrase", phrase).appendParam("shot_mv_pic_gen_mode", mode).build()
        )
    }
}
