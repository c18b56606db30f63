/*
 * Defines one immutable state value that implements ViewState. It gathers playback position,
 * player and compile events, and UI click signals into one object. Every field is nullable and
 * defaults to null, so MomentState() with no arguments is a valid starting state.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.JediFloatEvent
import com.bytedance.jedi.arch.JediIntEvent
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.MultiEvent
import com.bytedance.jedi.arch.ViewState
import com.ss.android.ugc.cut_ui.MediaItem

 /**
  * Being a data class, it lets a new state be made with copy, which changes only the named fields
  * and keeps the rest. Equality compares every field. Unlike most fields, compileFail and
  * compileDown are plain String values rather than event wrappers.
  */
 data class MomentState(
    val playProgress: Long? = null,
    val playIndex: Int? = null,
    val playEnded: MultiEvent<Unit>? = null,
    val onPlayerPrepared: JediUnitEvent? = null,
    val onFirstFrameRendered: JediUnitEvent? = null,
    val onPlayFailed: JediIntEvent? = null,
    val clickMediaPanelEntrance: MultiEvent<Unit>? = null,
    val clickBack: ClearAudioEffectAction? = null,
    val closePanel: MultiEvent<Unit>? = null,
    val clickNextStep: MultiEvent<Unit>? = null,
    val clickTextEdit: MultiEvent<Unit>? = null,
    val scaleProgress: JediFloatEvent? = null,
    val updateItem: MultiEvent<MediaItem>? = null,
    val compileProgress: JediIntEvent? = null,
    val compileFail: String? = null,
    val compileDown: String? = null,
    val cancelCompileEvent: MultiEvent<Unit>? = null,
    val resetRecordEvent: MultiEvent<Unit>? = null,
    val startCompileEvent: MultiEvent<Unit>? = null,
    val compileSuccessEvent: MultiEvent<Unit>? = null,
    val clearEvents: JediUnitEvent? = null,
    val clearProgress: JediUnitEvent? = null,
    val code: JediIntEvent? = null
) : ViewState
