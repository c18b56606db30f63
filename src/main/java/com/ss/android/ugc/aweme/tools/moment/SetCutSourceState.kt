/*
 * A state reducer that returns a copy of the prepare state with only cutSource replaced.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.ss.android.ugc.cut_ui.CutSource

internal class SetCutSourceState(private val cutSource: CutSource) : Function1<MomentPrepareState, MomentPrepareState> {

    override fun invoke(state: MomentPrepareState): MomentPrepareState {
        return state.copy(cutSource = cutSource)
    }
}
