package com.ss.android.ugc.gamora.editor

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ToolBarClickEvent
import com.bytedance.jedi.arch.ValueEvent
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.gamora.editor.toolbar.ChangeBanMusicNextStepModel

/**
 * The editor's shared state, held by EditViewModel: one-shot events that the root scene and its
 * panels react to, and what the sticker layer reports (whether stickers can be added, show, and
 * one is being edited). Every field starts empty, and reducers replace one field at a time.
 */
data class EditState(
    val loadMusicSoundZip: JediUnitEvent? = null,
    val autoSoundZip: JediUnitEvent? = null,
    val voiceBgZip: JediUnitEvent? = null,
    val voiceChangerZip: JediUnitEvent? = null,
    val showDefaultFeedPreview: JediUnitEvent? = null,
    val editType: ValueEvent<Int>? = null,
    val fieldEigth: Int = 0,
    val fieldNine: JediBooleanEvent? = null,
    val isFirstPublish: ValueEvent<ChangeBanMusicNextStepModel>? = null,
    val shortCutPublishEvent: JediUnitEvent? = null,
    val nextStepEvent: ClearAudioEffectAction? = null,
    val toolBarClickEvent: ToolBarClickEvent? = null,
    val stickerEnabled: Boolean = true,
    val stickerVisible: Boolean = true,
    val stickerEditing: Boolean = false,
    val showChooseMusicEvent: ValueEvent<Int>? = null,
    val toolbarVisible: Boolean = true
) : ViewState
