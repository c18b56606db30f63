/*
 * Immutable view state for reading text: the async load of the text sticker data, plus an optional
 * string-and-integer pair named for a failed fetch.
 */
package com.ss.android.ugc.gamora.editor.sticker.read

import com.bytedance.jedi.arch.Async
import com.bytedance.jedi.arch.Tuple2
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData

data class ReadTextState(
        val textStickerData: Async<TextStickerData>,
        val fetchFailed: Tuple2<String, Int>?
) : ViewState
