package com.ss.android.ugc.gamora.editor.story

import com.ss.android.ugc.gamora.editor.EditState

/**
 * Reads the editor's toolbar click event, which hides the story text hint.
 */
val ToolBarClickEventProperty = EditState::toolBarClickEvent
