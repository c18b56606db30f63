package com.ss.android.ugc.aweme.shortvideo.cut.scene

import com.bytedance.jedi.arch.JediBooleanEvent
import kotlin.reflect.KProperty1

/**
 * Reference to showAnimateEvent for selecting it; the selected value may be null.
 */
val ShowAnimateEventProperty: KProperty1<CutVideoMultiModeState, JediBooleanEvent?>
    get() = CutVideoMultiModeState::showAnimateEvent
