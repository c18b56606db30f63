/*
 * Exposes StatusBackgroundState's selected field as a property reference that can be read from any
 * state instance.
 */
package com.ss.android.ugc.gamora.editor.statusBackground

import com.ss.android.ugc.aweme.music.media.model.MediaModel
import kotlin.reflect.KProperty1

val SelectedMediaProperty: KProperty1<StatusBackgroundState, MediaModel?> = StatusBackgroundState::selected
