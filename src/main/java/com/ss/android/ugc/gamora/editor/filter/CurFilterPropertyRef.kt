/*
 * Exposes a property reference to EditFilterState's curFilter field.
 */
package com.ss.android.ugc.gamora.editor.filter

internal val CurFilterPropertyRef =
    EditFilterState::curFilter
