package com.ss.android.ugc.aweme.editSticker.text

/**
 * The editor's text stickers as the sticker layer reaches them (through the text component's
 * bridge): whether text stickers can be added, and the text a template brought.
 */
interface TextStickerApi {
    fun setEnabled(enabled: Boolean)

    fun getTemplateText(): String?
}
