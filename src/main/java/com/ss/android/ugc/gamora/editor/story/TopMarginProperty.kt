package com.ss.android.ugc.gamora.editor.story

/**
 * Reads the top margin that TopMarginUpdater writes.
 */
val TopMarginProperty = EnhanceAddTextState::topMargin
