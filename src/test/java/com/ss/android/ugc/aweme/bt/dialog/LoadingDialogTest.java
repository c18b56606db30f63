/*
 * Creates a LoadingDialog on a bare activity with a visible cancel icon and a listener that counts
 * calls in the cancelled field. It sets progress to 50 then 40 and expects the message to stay at
 * 50 percent. It then taps the icon and expects one cancel call and a closed dialog.
 */
package com.ss.android.ugc.aweme.bt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The loading dialog: shown on an activity, its text follows the progress forward only, and its
 * cancel icon tells the listener and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class LoadingDialogTest {
    private int cancelled;

    @Test
    public void progressMovesForwardAndTheIconCancels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = LoadingDialog.create(activity, LoadingDialog.CancelType.VISIBLE, () -> cancelled++);
        assertTrue(dialog.isShowing());

        TextView message = dialog.findViewById(2131172990);
        dialog.setProgress(50);
        assertEquals("Loading 50%", message.getText().toString());
        // A value lower than the one already shown leaves the text unchanged, so 40 after 50 still
        // reads Loading 50%.
        dialog.setProgress(40);
        assertEquals("Loading 50%", message.getText().toString());

        assertEquals(View.VISIBLE, dialog.getIcon().getVisibility());
        // The tap must both notify the listener once and dismiss the dialog.
        dialog.getIcon().performClick();
        assertEquals(1, cancelled);
        assertFalse(dialog.isShowing());
    }
}
