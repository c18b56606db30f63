/*
 * Checks the toolbar view model's state reducers with no view or lifecycle: reducers are applied
 * straight to a state, either through the view model or by calling them as functions. Setting the
 * items and a bottom height must fill exactly the fields that the property readers return. Each
 * reset reducer must replace only its own event field.
 */
package com.ss.android.ugc.gamora.editor.toolbar

import com.ss.android.ugc.gamora.editor.ToolbarItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test

/** The toolbar's reducers write the fields that its property readers read, and only those. */
class EditToolbarStateReducersTest {

    @Test
    fun itemsAndHeightsLandWhereTheyAreRead() {
        // A fresh view model starts with every field checked below still unset, so any value found
        // later came from the two calls that follow.
        val viewModel = EditToolbarViewModel()
        val items = listOf(ToolbarItem(1, 2130840548, 2131565720))
        viewModel.setToolbarItems(items)
        viewModel.setState(SetBottomHeight(120))

        assertEquals(items, viewModel.state.titleBarItems)
        assertEquals(120, BottomHeightProperty.get(viewModel.state))
        // Only the bottom height was set, so the top margin must stay null; a reducer that wrote
        // both would fail here.
        assertNull(TopMarginProperty.get(viewModel.state))
        assertNull(viewModel.state.bottomBarItems)
    }

    @Test
    fun eachResetReplacesOnlyItsOwnEvent() {
        // The starting state comes from calling SetBackVisible as a function on a default state,
        // so backVisible is the one field set before the resets.
        val start = SetBackVisible(true)(EditToolbarState(com.bytedance.ui_component.UiProperties.Default()))
        val once = ResetHideMoreEvent(start)
        val twice = ResetHideMoreEvent(once)

        // A second reset of the same event still builds a new event object rather than keeping the
        // previous one.
        assertNotSame(once.hideMoreEvent, twice.hideMoreEvent)
        assertNull(twice.chooseMusicHighlightAnim)
        assertEquals(true, twice.backVisible)
        // Resetting the music highlight leaves the hide-more event equal to what it was.
        assertEquals(twice.hideMoreEvent, ResetChooseMusicHighlightAnim(twice).hideMoreEvent)
    }
}
