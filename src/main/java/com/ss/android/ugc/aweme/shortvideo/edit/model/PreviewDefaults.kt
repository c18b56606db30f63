package com.ss.android.ugc.aweme.shortvideo.edit.model

import android.media.MediaMetadataRetriever
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import java.io.Serializable

/**
 * The values a preview falls back on where a clip does not say: the frame rate, 30, as the
 * contact-video preview also assumes. [fromPath] reads what a video file holds.
 */
class PreviewDefaults(@JvmField val fps: Int = DEFAULT_FPS) : Serializable {

    companion object {
        const val DEFAULT_FPS = 30

        @JvmStatic
        fun create(): PreviewDefaults = PreviewDefaults()

        /** Whether any clip of [session]'s preview is cut (has a cut range). */
        @JvmStatic
        fun isCutVideo(session: EditSession): Boolean =
            session.previewInfo?.videoList?.any { it.videoCutInfo != null } == true

        /** Size and duration of the video at [path], read from the file; zeros where it cannot be read. */
        @JvmStatic
        fun fromPath(path: String): VideoFileInfo {
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(path)
                fun read(key: Int) = retriever.extractMetadata(key)?.toLongOrNull() ?: 0L
                val rotation = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
                var width = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt()
                var height = read(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
                if (rotation == 90 || rotation == 270) {
                    width = height.also { height = width }
                }
                VideoFileInfo(width, height, read(MediaMetadataRetriever.METADATA_KEY_DURATION), DEFAULT_FPS,
                    read(MediaMetadataRetriever.METADATA_KEY_BITRATE).toInt())
            } catch (e: RuntimeException) {
                VideoFileInfo(0, 0, 0L, DEFAULT_FPS)
            } finally {
                retriever.release()
            }
        }
    }
}
