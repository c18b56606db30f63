package com.ss.android.ugc.aweme.editSticker.text.effect

/**
 * The setting that a loader's text stickers are made under: the id that each of their
 * InfoStickers carries (empty, as for the other text stickers, until the host sets one).
 */
class TextStickerEnvironment(var stickerId: String = "")
