package com.ss.android.ugc.aweme.sticker.types.lock

import android.content.Context
import com.bytedance.keva.Keva

/**
 * The ids of the locked stickers a user has already been reminded of, kept per user id.
 */
class RemindedStickerStore(context: Context?, userId: String) {
    private val repo = Keva.getRepo("reminded_lock_stickers")
    private val key = "reminded_$userId"

    fun getStickerIds(): MutableList<String> =
        repo.getString(key, "").split(',').filter { it.isNotEmpty() }.toMutableList()

    fun addStickerId(stickerId: String) {
        repo.storeString(key, (getStickerIds() + stickerId).joinToString(","))
    }
}
