/*
 * Copies the state with a new auto-use flag and filter, passed positionally into copy's first two
 * parameters.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator

import com.ss.android.ugc.aweme.filter.FilterBean

class SetFilterUpdate(private val isAutoUse: Boolean, private val value: FilterBean?) : (EditFilterIndicatorState)->EditFilterIndicatorState {

    override fun invoke(state: EditFilterIndicatorState): EditFilterIndicatorState {
        return state.copy(isAutoUse, value)
    }
}
