package com.ss.android.ugc.aweme.shortvideo.edit

import com.ss.android.ugc.aweme.property.RecordConfig
import com.ss.android.vesdk.VESize

/** The size an edit is compiled at. */
object VideoSizeUtils {
    /**
     * The edit's video size, scaled down (aspect kept, even sides) to fit the export size
     * (RecordConfig.getVideoSize, either orientation) when larger. The callers pass false for
     * [keepOriginal]; true gives the edit's own size.
     */
    @JvmStatic
    fun getVideoSize(session: EditSession, keepOriginal: Boolean): VESize {
        val width = session.videoWidth()
        val height = session.videoHeight()
        val export = RecordConfig.getVideoSize()
        if (keepOriginal || export == null || width <= 0 || height <= 0) {
            return VESize(width, height)
        }
        val longSide = maxOf(export[0], export[1])
        val shortSide = minOf(export[0], export[1])
        val maxW = if (width >= height) longSide else shortSide
        val maxH = if (width >= height) shortSide else longSide
        if (width <= maxW && height <= maxH) {
            return VESize(width, height)
        }
        val scale = minOf(maxW.toFloat() / width, maxH.toFloat() / height)
        return VESize((width * scale).toInt() / 2 * 2, (height * scale).toInt() / 2 * 2)
    }
}
