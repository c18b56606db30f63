package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.aweme.music.media.model.MediaModel

/**
 * State of the whole cut screen: the request to go on to the next step, and whether the screen is
 * locked (then no adjustment is reported); the title of the music chosen for the clips and the
 * picked media (nothing sets them yet).
 */
data class CutVideoState(
    val nextEvent: JediUnitEvent? = null,
    val isLocked: Boolean = false,
    val musicTitle: String? = null,
    val mediaModels: List<MediaModel> = emptyList()
) : ViewState
