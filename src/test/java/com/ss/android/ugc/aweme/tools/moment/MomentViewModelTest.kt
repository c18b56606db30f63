/*
 * Applies each reducer once, through updateProgress, setState with three actions and
 * cancelCompile, then reads all five results from one state snapshot. One-shot fields are consumed
 * into locals that start at -1, and the play progress is read through its property object.
 */
package com.ss.android.ugc.aweme.tools.moment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * The moment view model's reducers fill the state fields that the moment scenes read.
 */
class MomentViewModelTest {
    @Test
    fun reducersFillTheFieldsTheScenesRead() {
        val viewModel = MomentViewModel()
        viewModel.updateProgress(0.25f)
        viewModel.setState(MomentViewModel.SetLongProgressAction(1200L))
        viewModel.setState(MomentViewModel.SetPathAction("/sdcard/moment.mp4"))
        viewModel.setState(MomentViewModel.SetProgressIntAction(40))
        viewModel.cancelCompile()

        // A single read after all the actions shows that no later reducer clears an earlier field.
        val state = viewModel.state
        // the panel's animation progress scales the video
        var scale = -1f
        state.scaleProgress!!.consume { scale = it }
        assertEquals(0.25f, scale, 0f)
        assertEquals(1200L, MomentStatePlayProgressProperty.get(state))
        assertEquals("/sdcard/moment.mp4", state.compileDown)
        var progress = -1
        state.compileProgress!!.consume { progress = it }
        assertEquals(40, progress)
        assertNotNull(state.cancelCompileEvent)
    }
}
