package com.ss.android.ugc.aweme.shortvideo

import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/** Whether every info sticker of the edit is a text sticker (so none needs a higher export fps). */
fun EditSession.isAllTextInfoSticker(): Boolean =
    infoStickerModel?.stickers?.all { it.type == InfoSticker.TYPE_TEXT } ?: true
