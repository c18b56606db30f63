/*
 * Checks, under Robolectric, the progress dialog that createAndShow opens on an activity. The test
 * reads the dialog's text views and ring back by resource id, once after showing it and once after
 * a single setProgress call.
 */
package com.ss.android.ugc.tools.view.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.TestShortVideoApplication;
import com.ss.android.ugc.tools.view.widget.CircularProgressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The progress dialog: shown with its message, it writes the progress as a percentage and fills its
 * ring to match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestShortVideoApplication.class)
public class LoadingProgressDialogTest {

    @Test
    public void showsTheMessageAndTheProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingProgressDialog dialog = LoadingProgressDialog.createAndShow(activity, "Saving");
        assertTrue(dialog.isShowing());
        assertEquals("Saving", ((TextView) dialog.findViewById(2131171546)).getText().toString());

        // The value 42 goes in as an int and is read back twice: as text with a percent sign
        // appended in one view, and unchanged as the ring's progress.
        dialog.setProgress(42);
        assertEquals("42%", ((TextView) dialog.findViewById(2131169963)).getText().toString());
        assertEquals(42, ((CircularProgressView) dialog.findViewById(2131169891)).getProgress());
    }
}
