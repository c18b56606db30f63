/*
 * Exposes a property reference to EditFilterState's filterMap field.
 */
package com.ss.android.ugc.gamora.editor.filter

internal val DataPropertyRef =
    EditFilterState::filterMap
