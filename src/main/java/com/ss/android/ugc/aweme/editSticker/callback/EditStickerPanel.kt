package com.ss.android.ugc.aweme.editSticker.callback

/**
 * The editor's sticker panel, as the text sticker module is handed it for the cover text.
 */
interface EditStickerPanel
