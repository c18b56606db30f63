/*
 * Robolectric tests on ConfirmDialogHelper's showDiscardDialog and showRetryDialog, each called
 * with an activity and a cancel callback. The callback only counts its calls. With a null or
 * finishing activity the callback runs at once. On a live activity an AlertDialog is shown and
 * only its positive button leads to the callback.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Leaving a multi-edit retake: asked first on a live page, at once otherwise. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogHelperTest {
    private final AtomicInteger cancelled = new AtomicInteger();

    /**
     * Returns Unit.INSTANCE so that the method reference fits the Kotlin function type the helper
     * takes.
     */
    private Unit cancel() {
        cancelled.incrementAndGet();
        return Unit.INSTANCE;
    }

    @Test
    public void withoutALivePageCancelsAtOnce() {
        // A null activity and a finished one each trigger the callback directly, so the count
        // reaches 2 without any dialog.
        ConfirmDialogHelper.INSTANCE.showDiscardDialog(null, this::cancel);
        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        ConfirmDialogHelper.INSTANCE.showRetryDialog(finishing, this::cancel);
        assertEquals(2, cancelled.get());
    }

    @Test
    public void onALivePageCancelsOnlyWhenConfirmed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialogHelper.INSTANCE.showDiscardDialog(activity, this::cancel);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, cancelled.get());
        // idleMainLooper runs the work posted by the click before the count is checked, so the 0
        // shows that the negative button does not cancel.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, cancelled.get());

        // The second call shows a new dialog, and getLatestDialog returns that one for the
        // positive click.
        ConfirmDialogHelper.INSTANCE.showDiscardDialog(activity, this::cancel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, cancelled.get());
    }
}
