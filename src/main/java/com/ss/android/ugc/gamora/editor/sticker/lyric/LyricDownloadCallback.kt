/*
 * Handles the result of a lyric download report: lyrics are applied to the scene when the array
 * has a value at index 0, and for type 2 reports a rate metric is sent with status 0 on success or
 * 1 on failure, plus the milliseconds since startTime. The optional callback runs last on every
 * path.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.ss.android.ugc.aweme.br.util.MonitorReporter
import com.ss.android.ugc.aweme.port.`in`.IAnotherMusicService
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.json.JSONArray

class LyricDownloadCallback(private val scene: EditLyricStickerScene,
                            private val startTime: Long,
                            private val music: AVMusic,
                            private val effect: Effect?,
                            private val extra: String?,
                            private val callback: (() -> Unit)?) : IAnotherMusicService.MusicReportCallback {
  override fun onReport(type: Int, msg: String, array: JSONArray) {
    // An empty array or a null first element both count as failure, since JSONArray.isNull is true
    // for a missing index.
    if (!array.isNull(0)) {
      scene.applyLyrics(music, effect, extra, array)
      if (type == 2) {
        MonitorReporter.reportEvent("aweme_type_download_lyric_rate", 0,
                EventParamsBuilder.newBuilder()
                        .addParam("duration", System.currentTimeMillis() - startTime)
                        .addParam("music_id", music.id)
                        .build())
      }
    } else {
      if (type == 2) {
        // Only type 2 reports show the failure toast; other failed types end without any notice.
        com.bytedance.ies.dmt.ui.toast.ToastUtils.makeToast(scene.l_3, 2131561514).show()
        MonitorReporter.reportEvent("aweme_type_download_lyric_rate", 1,
                EventParamsBuilder.newBuilder()
                        .addParam("duration", System.currentTimeMillis() - startTime)
                        .addParam("music_id", music.id)
                        .build())
      }
    }
    callback?.invoke()
  }
}
