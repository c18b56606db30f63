package com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2

import android.content.Context
import android.provider.MediaStore
import com.bytedance.ies.ugc.appcontext.AppContextManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.music.media.model.MediaModel
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import java.util.Locale

/**
 * The cut screen's time texts.
 */
object TimeTextFormatter {
    /** The kept length (seconds) out of the whole (ms), both to a tenth of a second. */
    @JvmStatic
    fun format(context: Context, focusTime: Float, totalDuration: Long): String =
        context.getString(
            R.string.cut_selected_time,
            String.format(Locale.US, "%.1f", focusTime),
            String.format(Locale.US, "%.1f", totalDuration / 1000f)
        )

    /**
     * The kept time in seconds, to a tenth of a second; out of the whole (ms) when a timeline
     * gives one (VideoEditSession.getTimeFormatParam). The bottom bars hand in the state's
     * nullable time, which they only read once it is set.
     */
    @JvmStatic
    fun formatTime(context: Context, seconds: Float?, totalDuration: Long?): String =
        if (totalDuration != null) format(context, seconds!!, totalDuration)
        else context.getString(R.string.cut_kept_time, String.format(Locale.US, "%.1f", seconds))

    /**
     * The device's music of this title (the first the media store holds) as a media model: its
     * file, id and length; null when none is found. The clips' model is handed in by the single
     * bottom scene and not read here.
     */
    @JvmStatic
    fun createMediaModel(title: String, viewModel: CutMultiVideoViewModel): MediaModel? {
        val columns = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION)
        return AppContextManager.applicationContext.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Audio.Media.TITLE + " = ?", arrayOf(title), null
        )?.use { cursor ->
            if (!cursor.moveToFirst() || cursor.getString(1) == null) return null
            MediaModel().apply {
                id = cursor.getString(0)
                filePath = cursor.getString(1)
                duration = cursor.getLong(2)
            }
        }
    }
}
