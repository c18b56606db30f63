package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.ValueEvent
import com.bytedance.jedi.arch.ViewState

/**
 * State of the cut screen's preview: its margin and size, the audio reset and clear signals, and
 * a flag.
 */
data class CutVideoPreviewState(
    val margin: ValueEvent<Int>? = null,
    val previewSize: ValueEvent<Pair<Int, Int>>? = null,
    val resetAudio: ClearAudioEffectAction? = null,
    val clearState: ClearAudioEffectAction? = null,
    val flag: Boolean = false
) : ViewState
