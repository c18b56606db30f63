package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.ViewState

/**
 * State of the cut screen's bottom bar: the selected duration in seconds and the speed and rotate
 * buttons. Null means not set yet.
 */
data class CutVideoBottomBarState(
    val selectTime: Float? = null,
    val speedVisible: Boolean? = null,
    val speedEnable: Boolean? = null,
    val speedChecked: Boolean? = null,
    val rotateVisible: Boolean? = null,
    val rotateEnable: Boolean? = null
) : ViewState
