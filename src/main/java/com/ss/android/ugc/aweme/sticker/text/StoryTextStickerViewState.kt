package com.ss.android.ugc.aweme.sticker.text

import com.bytedance.jedi.arch.ViewState

/**
 * The story text sticker's view state: whether the text sticker is being edited (the name is a
 * guess; StoryTextStickerViewModelUpdate sets it).
 */
data class StoryTextStickerViewState(val isEditing: Boolean = false) : ViewState
