package com.ss.android.ugc.aweme.port.`in`

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager

/** Child (teen) mode: set in the stored properties; publishing reports what is published in it. */
class ChildModeService {
    fun isChildMode(): Boolean = AppContextHolder.preferences.getInt("key_child_mode", 0) != 0
}

/** The stickers: which were published with a video, latest last. */
class StickerService {
    private val published = ArrayList<String>()

    fun onStickerPublished(context: Context, stickerId: String?) {
        if (stickerId.isNullOrEmpty()) return
        synchronized(published) {
            published.remove(stickerId)
            published.add(stickerId)
        }
    }

    fun publishedStickers(): List<String> = synchronized(published) { ArrayList(published) }
}

/** The tools' stored switches. */
class SPService {
    private val autoSave = BooleanPreference("key_auto_save_video")

    /** Whether a published video is also saved on the phone. */
    fun autoSaveVideo(): BooleanPreference = autoSave

    class BooleanPreference(private val key: String) {
        fun get(): Boolean = AppContextHolder.preferences.getInt(key, 0) != 0

        fun set(value: Boolean) = AppContextHolder.preferences.putInt(key, if (value) 1 else 0)
    }
}

/** The campaign's export bitrates (scales as the synthetic bitrate setting's); 0, unset, leaves the export's own. */
class FestivalSettings {
    val photoBitrate: Float
        get() = SettingsManager.getInstance().getFloatValue(FestivalSettings::class.java, "festival_photo_bitrate", 0f)
    val videoBitrate: Float
        get() = SettingsManager.getInstance().getFloatValue(FestivalSettings::class.java, "festival_video_bitrate", 0f)
}
