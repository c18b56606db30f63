package com.ss.android.ugc.gamora.editor.toolbar

import com.ss.android.ugc.aweme.R

/**
 * The edit toolbar's icons outside the light camera experiment: one icon per item type, whatever
 * the level; the types are those MapIconProvider registers.
 */
class DefaultIconProvider : IconProvider {

    private val icons = hashMapOf(
        1 to R.drawable.gamora_edit_toolbar_music,
        2 to R.drawable.gamora_edit_toolbar_effect,
        3 to R.drawable.gamora_edit_toolbar_filter,
        4 to R.drawable.gamora_edit_toolbar_sticker,
        5 to R.drawable.gamora_edit_toolbar_clip,
        6 to R.drawable.gamora_edit_toolbar_voice,
        7 to R.drawable.gamora_edit_toolbar_volume,
        9 to R.drawable.gamora_edit_toolbar_enhance,
        11 to R.drawable.gamora_edit_toolbar_cover,
        13 to R.drawable.gamora_edit_toolbar_text
    )

    /** Unregistered types throw IllegalStateException, as MapIconProvider's do. */
    override fun getIconResId(type: Int, level: Int): Int =
        icons[type] ?: throw IllegalStateException("No IconProvider registered for given type $type")
}
