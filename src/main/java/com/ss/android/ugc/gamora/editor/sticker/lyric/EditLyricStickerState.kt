package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.bytedance.jedi.arch.BooleanUiProperty
import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.UiProperty
import com.bytedance.ui_component.UiProperties
import com.bytedance.ui_component.UiState
import com.ss.android.ugc.gamora.editor.LyricStyleModel
import com.ss.android.ugc.gamora.editor.SongSearchRequest
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.LyricStickerItem

/**
 * State of the lyric sticker panel: the chosen style and music, the text colour and alignment, the
 * resets of the text's animation, shadow, typeface and border, whether the sticker shows, and the lyric sticker being edited.
 */
data class EditLyricStickerState(
    override val ui: UiProperties = UiProperties.UiPropertiesDefault(),
    val lyricStyle: LyricStyleModel? = null,
    val musicModel: SongSearchRequest? = null,
    val color: UiProperty? = null,
    val defaultColor: Int? = null,
    val alignment: UiProperty? = null,
    val animation: ClearAudioEffectAction? = null,
    val shadow: ClearAudioEffectAction? = null,
    val typeFace: ClearAudioEffectAction? = null,
    val bgBorder: UiProperties? = null,
    val isVisible: BooleanUiProperty? = null,
    val activeItem: LyricStickerItem? = null
) : UiState(ui)
