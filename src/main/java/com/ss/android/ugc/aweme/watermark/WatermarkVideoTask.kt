/*
 * Describes one job that encodes a video with a watermark. The input and output paths go to
 * BaseVideoTask. Watermark parameters, encode settings, output ratio, background colour, an
 * optional end watermark and a progress callback are held as public fields. The listener is kept
 * here rather than passed to the base class, which receives null.
 */
package com.ss.android.ugc.aweme.watermark

import android.graphics.Color
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.shortvideo.util.watermark.ExportCallback
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.VEWatermarkParam
import java.io.File

class WatermarkVideoTask(
    inputMediaPath: String,
    outputMediaPath: String,
    @JvmField
    val watermarkParam: VEWatermarkParam?,
    @JvmField
    var encodeSettings: VEVideoEncodeSettings,
    listener: ExportCallback? = null
) : BaseVideoTask(inputMediaPath, outputMediaPath, null) {
    @JvmField
    var videoRatio = VEEditor.VIDEO_RATIO.VIDEO_OUT_RATIO_ORIGINAL
    /**
     * 视频尾帧水印数据
     */
    @JvmField
    var endWatermarkData: VideoEndWatermarkData? = null
    fun setEndWatermarkData(endWatermarkData: VideoEndWatermarkData?) {
        if (PatchProxy.proxy(arrayOf<Any?>(endWatermarkData), this, patchRedirect, false, 202228).isSupported) {
            return
        }
        // A null argument, or an end frame file that does not exist, leaves any previously set
        // data unchanged; assigning the public field directly skips this check.
        if (endWatermarkData == null) {
            return
        }
        val endWatermarkPath = endWatermarkData.endWatermarkFrame
        if (!File(endWatermarkPath).exists()) {
            return
        }
        this.endWatermarkData = endWatermarkData
    }

    /**
     * 颜色
     */
    @JvmField
    var backgroundColor = Color.BLACK
    @JvmField
    var listener: ExportCallback?

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    init {
        this.listener = listener
    }
}
