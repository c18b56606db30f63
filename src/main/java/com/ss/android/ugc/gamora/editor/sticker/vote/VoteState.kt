package com.ss.android.ugc.gamora.editor.sticker.vote

import com.bytedance.jedi.arch.Event
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/**
 * The vote sticker's state as its scene follows it: a request to add a vote sticker, the
 * progress it shows and a vote sticker (its struct) to open again.
 */
data class VoteState(
    val voteSTicker: Event<Unit>? = null,
    val progress: Float = 0F,
    val voteST: InteractStickerStruct? = null,
    override val ui: UiProperties = UiProperties.UiPropertiesDefault(),
) : UiState(ui)
