package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ViewState

/**
 * State of the cut screen's clip list: its animations, stick-point mode, visibility and whether
 * the result can be saved.
 */
data class CutVideoListState(
    val animateEnabled: JediBooleanEvent? = null,
    val animateFlag: JediBooleanEvent? = null,
    val stickPointMode: JediBooleanEvent? = null,
    val showFlag: JediBooleanEvent? = null,
    val valueWrap: JediBooleanEvent? = null,
    val dismissSingleAnimateEvent: JediBooleanEvent? = null,
    val audioAction: JediUnitEvent? = null,
    val primaryFlag: Boolean = false,
    val secondaryFlag: Boolean = false,
    val visible: Boolean = false,
    val saveEnable: Boolean? = null
) : ViewState
