/*
 * Exposes a property reference to EditFilterState's enableGesture flag.
 */
package com.ss.android.ugc.gamora.editor.filter

internal val EnableGesturePropertyRef =
    EditFilterState::enableGesture
