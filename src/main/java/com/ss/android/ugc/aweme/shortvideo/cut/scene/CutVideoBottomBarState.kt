package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.ViewState

/**
 * State of the cut screen's bottom bar: the selected duration in seconds, the speed and rotate
 * buttons (null means not set yet), whether it is hidden and how far it is faded out.
 */
data class CutVideoBottomBarState(
    val selectTime: Float? = null,
    val speedVisible: Boolean? = null,
    val speedEnable: Boolean? = null,
    val speedChecked: Boolean? = null,
    val rotateVisible: Boolean? = null,
    val rotateEnable: Boolean? = null,
    val barHidden: Boolean = false,
    val fadeProgress: Float = 0f
) : ViewState
