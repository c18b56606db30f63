/*
 * Tests ConfirmDialogManager.showConfirmDialog under Robolectric. Each test reads back the dialog
 * it built with ShadowDialog.getLatestDialog and presses that dialog's buttons. The manager keeps
 * the dialog it shows across calls, so the tests check what a later call sees: a call made while
 * the dialog is up reuses it, a dismissal lets the next call build a new one, and a call given the
 * application rather than an activity leaves nothing behind. Callbacks append names to a list, so
 * the order and count of the runs can be asserted.
 */
package com.ss.android.ugc.aweme.shortvideo.util2

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The shared confirm dialog: one at a time, its choices run the caller's callbacks once. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogManagerTest {
    @Test
    fun confirmRunsCallbackAndDismissalLetsTheNextCallBuildAFreshDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val calls = mutableListOf<String>()
        // The first lambda is the cancel callback and the second the confirm callback, as the
        // positive click below records only "confirm".
        ConfirmDialogManager.showConfirmDialog(activity, { calls += "cancel" }, { calls += "confirm" })
        val first = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(first.isShowing)
        assertEquals("The camera was closed", shadowOf(first).title)

        // A second call while it shows keeps the first dialog and its callbacks.
        ConfirmDialogManager.showConfirmDialog(activity, { calls += "cancel2" }, { calls += "confirm2" })
        assertEquals(first, ShadowDialog.getLatestDialog())

        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs whatever the click posted before the asserts read the dialog
        // and the list.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isShowing)
        // Only the first call's confirm ran; the second call's callbacks were dropped.
        assertEquals(listOf("confirm"), calls)

        ConfirmDialogManager.showConfirmDialog(activity, { calls += "cancel3" }, {})
        val second = ShadowDialog.getLatestDialog() as AlertDialog
        // A different dialog shows that the manager let go of the first one once it was dismissed.
        assertNotSame(first, second)
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("confirm", "cancel3"), calls)
    }

    @Test
    fun aCallWithoutAnActivityLeavesNoDialogForTheNextCall() {
        val calls = mutableListOf<String>()
        // The application context is not an activity; the next call must not find a dialog left
        // over from this one.
        ConfirmDialogManager.showConfirmDialog(RuntimeEnvironment.getApplication(), {}, { calls += "first" })
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConfirmDialogManager.showConfirmDialog(activity, {}, { calls += "second" })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the second call's confirm ran, and the first call's confirm never did.
        assertEquals(listOf("second"), calls)
    }
}
