package com.ss.android.ugc.aweme.port.`in`

import android.content.Context

/** The custom sticker feature's switch: off while the user has it turned off (a stored flag). */
class CustomStickerService {
    fun isDisabled(): Boolean = AppServices.getContext()
        .getSharedPreferences("custom_sticker", Context.MODE_PRIVATE).getBoolean("disabled", false)
}
