package com.ss.android.ugc.aweme.sticker.types.lock

import com.bytedance.keva.Keva

/**
 * The ids of the locked stickers this device has unlocked, as stored under "unlocked_ids".
 */
object UnlockedStickersManager {
    @JvmStatic
    fun getUnlockedStickerIds(): List<String> =
        Keva.getRepo("unlocked_lock_stickers").getString("unlocked_ids", "").split(',').filter { it.isNotEmpty() }
}
