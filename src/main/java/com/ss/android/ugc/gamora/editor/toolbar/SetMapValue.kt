package com.ss.android.ugc.gamora.editor.toolbar

/**
 * A null map is stored as null, which is distinct from an empty map.
 */
class SetMapValue(private val map: Map<*, *>?) : (EditToolbarState) -> EditToolbarState {
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(map = map)
}
