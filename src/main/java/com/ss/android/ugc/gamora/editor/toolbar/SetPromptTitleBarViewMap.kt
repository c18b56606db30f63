/*
 * Copies the state with promptTitleBarViewMap replaced; other fields keep their values.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import android.view.View

class SetPromptTitleBarViewMap(private val map: Map<Int, View>?) : (EditToolbarState) -> EditToolbarState {
    /**
     * A null map clears the stored map.
     */
    override fun invoke(state: EditToolbarState): EditToolbarState = state.copy(promptTitleBarViewMap = map)
}
