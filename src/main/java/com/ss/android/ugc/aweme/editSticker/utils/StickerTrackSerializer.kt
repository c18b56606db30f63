/*
 * Stores a track list on an InteractStickerStruct as JSON text made by the environment's Gson.
 */
package com.ss.android.ugc.aweme.editSticker.utils

import com.google.gson.JsonIOException
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment
import com.ss.android.ugc.aweme.sticker.data.BaseTrackTimeStamp
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.tools.utils.CollectionUtils2

fun serializeTrackList(
    struct: InteractStickerStruct,
    listData: List<BaseTrackTimeStamp>
) {
    // An empty list sets trackList to an empty string and skips Gson entirely.
    if (CollectionUtils2.isEmpty(listData)) {
        struct.trackList = ""
        return
    }
    try {
        struct.trackList =
            StickerEnvironment.getGson().toJson(listData)
    } catch (e: JsonIOException) {
        // on failure the previous track list is kept
    }

}
