package com.ss.android.ugc.aweme.shortvideo.duet

import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The duet layout chosen last: the layout's effect to apply, and the direction (index) of the
 * layout, each a one-shot event for the record screen.
 */
data class ChangeDuetLayoutState(
    val effect: Event<Effect>? = null,
    val layoutDirection: Event<Int>? = null
) : ViewState
