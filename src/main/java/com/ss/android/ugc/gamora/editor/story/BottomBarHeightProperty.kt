package com.ss.android.ugc.gamora.editor.story

/**
 * Reads the bottom bar height that BottomBarHeightUpdater writes.
 */
val BottomBarHeightProperty = EnhanceAddTextState::bottomBarHeight
