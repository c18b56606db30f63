package com.ss.android.ugc.aweme.greenscreen

import com.bytedance.jedi.arch.Event
import com.bytedance.jedi.arch.MultiEvent
import com.bytedance.jedi.arch.ViewState

/**
 * The green screen tab's state: the panel's visibility (with and without animation), the load
 * state (0 loading, 1 done, 2 failed), the chosen image's name and thumbnail, and whether the
 * common buttons show.
 */
data class GreenScreenViewState(
    val panelVisibility: MultiEvent<Boolean>? = null,
    val load: Event<Int>? = null,
    val panelVisibilityWithoutAnim: Event<Boolean>? = null,
    val imageName: Event<String>? = null,
    val commonButtonVisibility: Boolean? = null,
    val thumbImage: String? = null
) : ViewState
