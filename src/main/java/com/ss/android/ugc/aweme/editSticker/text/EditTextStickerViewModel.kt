package com.ss.android.ugc.aweme.editSticker.text

import com.bytedance.jedi.arch.JediViewModel

/**
 * View model of the editor's text sticker editor (the activity's), holding its
 * [EditTextStickerViewState]; the poi and vote sticker scenes take it from the activity.
 */
class EditTextStickerViewModel : JediViewModel<EditTextStickerViewState>() {
    override fun defaultState(): EditTextStickerViewState = EditTextStickerViewState()
}
