package com.ss.android.ugc.aweme.editSticker.interact.hit

/**
 * A hint to show over a sticker, posted by the sticker's view side: where it points (the top centre
 * of the sticker), the string it shows, its kind (1 a text sticker's help, 2 an interactive
 * sticker's hit) and whether it stays until dismissed.
 */
data class HintMessage(
    val x: Float,
    val y: Float,
    val textRes: Int,
    val type: Int,
    val persistent: Boolean
)
