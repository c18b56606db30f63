package com.ss.android.ugc.gamora.editor.story

import com.ss.android.ugc.gamora.editor.EditState

/**
 * Reads the editor's next-step event, which EditViewModel.nextStep sets.
 */
val NextStepEventProperty = EditState::nextStepEvent
