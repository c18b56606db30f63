package com.ss.android.ugc.aweme.tools.music.aichoosemusic

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.port.`in`.AppServices
import java.io.File
import java.io.FileOutputStream

/**
 * Music picked from the video's frames: the frames taken from the video are saved here before
 * they are sent to be matched.
 */
object AIChooseMusicManager {
    private const val FRAME_DIR = "ai_choose_music_frames"

    /**
     * Saves the frame as the [index]th JPEG of the frame folder (replacing one of that index).
     */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, index: Int): File {
        val dir = File(AppServices.getApplication().cacheDir, FRAME_DIR)
        dir.mkdirs()
        val file = File(dir, "frame_$index.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }
}
