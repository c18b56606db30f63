/*
 * Calls the indicator view model only through its api interface and reads its state through the
 * concrete class. The test checks that setting a filter alone does not make it visible, and that
 * hiding changes only the visibility while the filter and its auto flag stay.
 */
package com.ss.android.ugc.gamora.editor.filter.indicator

import com.bytedance.ui_component.state.VisibleUiState
import com.ss.android.ugc.aweme.filter.FilterBean
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The indicator's api: a filter set, shown, then hidden, keeps the filter it names. */
class EditFilterIndicatorViewModelTest {

    @Test
    fun hidingKeepsTheFilterAndItsAutoFlag() {
        val api: EditFilterIndicatorView = EditFilterIndicatorViewModel()
        val viewModel = api as EditFilterIndicatorViewModel
        val filter = FilterBean()

        // True is the auto flag that isAutoUse must still report after hiding.
        api.updateFilter(true, filter)
        assertFalse(viewModel.state.ui is VisibleUiState)
        api.show()
        assertTrue(viewModel.state.ui is VisibleUiState)
        api.hide()

        assertFalse(viewModel.state.ui is VisibleUiState)
        // Same instance, not an equal copy.
        assertSame(filter, viewModel.state.currentFilter)
        assertTrue(viewModel.state.isAutoUse)
    }
}
