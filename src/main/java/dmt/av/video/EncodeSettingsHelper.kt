package dmt.av.video

import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * Encode settings worked out from an edit session.
 */
object EncodeSettingsHelper {

    /** The watermark is sized to the output video: width and height of [outVideoSize]. */
    @JvmStatic
    fun computeWatermarkSize(source: EditSession, outVideoSize: Array<Int>) {
        source.mWatermarkVideoWidth = outVideoSize[0]
        source.mWatermarkVideoHeight = outVideoSize[1]
    }

    /** The upload speed info the next encode is suited to; null while none is applied. */
    @JvmStatic
    var uploadSpeedInfo: String? = null
        private set

    @JvmStatic
    fun applyUploadSpeed(info: String?) {
        uploadSpeedInfo = info
    }
}
