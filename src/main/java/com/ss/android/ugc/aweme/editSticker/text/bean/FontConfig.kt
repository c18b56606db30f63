/*
 * Holds a font's file name, read by Gson from the font_file_name key, and a mutable local file
 * path that FontStickerModel.isFontReady checks.
 */
package com.ss.android.ugc.aweme.editSticker.text.bean

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

class FontConfig private constructor(
    @SerializedName("font_file_name")
    @JvmField
    val fileName: String,
    @JvmField
    var filePath: String
) {
    companion object Companion {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    constructor() : this("", "")
}
