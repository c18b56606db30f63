/*
 * Runs the search dialog inside a Robolectric activity and stores the keyword its callback
 * receives in a one-slot array. It checks the search box's text and hint colors, then what submit
 * returns and hands on for blank and padded input.
 */
package com.ss.android.ugc.aweme.discover.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The search box hands on a trimmed keyword and closes; a blank one keeps it open. */
@RunWith(RobolectricTestRunner.class)
public class SearchDialogFragmentTest {

    @Test
    public void aKeywordIsHandedOnTrimmedAndABlankOneIsNot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // AppCompat widgets fail to inflate without an AppCompat theme, so the theme is set on the
        // activity before the dialog is shown.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SearchDialogFragment dialog = new SearchDialogFragment();
        // Java lambdas may only capture effectively final locals, so the callback writes into this
        // one-element array; null means it never ran.
        String[] searched = {null};
        dialog.setOnSearch(keyword -> {
            searched[0] = keyword;
            // The callback is a Kotlin function returning Unit, so from Java it must return
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "search");
        // Draining the main looper runs the fragment transaction started by show, so the search
        // box exists before it is read.
        ShadowLooper.idleMainLooper();
        // Text is opaque white; the hint is white at alpha 0x80, about half.
        assertEquals(0xFFFFFFFF, dialog.getSearchBox().getCurrentTextColor());
        assertEquals(0x80FFFFFF, dialog.getSearchBox().getCurrentHintTextColor());

        // Three spaces trim to nothing, so submit returns false and the callback never runs.
        assertFalse(dialog.submit("   "));
        assertNull(searched[0]);
        // Only the outer spaces are trimmed, and the inner space of "hot words" is kept.
        assertTrue(dialog.submit("  hot words "));
        assertEquals("hot words", searched[0]);
    }
}
