package com.ss.android.ugc.gamora.editor.toolbar

import com.ss.android.ugc.gamora.editor.music.EditMusicState

/** The item views the prompts anchor to, as the title bar's PromptBinder hands them on. */
val EditToolbarStatePromptTitleBarViewMapProperty = EditToolbarState::promptTitleBarViewMap

/** The event that wiggles the music item to draw attention to it. */
val EditToolbarStateChooseMusicHighlightAnimProperty = EditToolbarState::chooseMusicHighlightAnim

/** The same event, as the story toolbar subscribes to it. */
val EditToolbarStateChooseMusicHighlightAnimAltProperty = EditToolbarState::chooseMusicHighlightAnim

val EditMusicStateSelectMusicProperty = EditMusicState::selectMusic
