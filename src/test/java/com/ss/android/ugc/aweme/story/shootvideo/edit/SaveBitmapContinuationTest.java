/*
 * Checks SaveBitmapContinuation, a Bolts continuation that writes a bitmap to the output path of
 * the editor's StoryEditModel. A failed task or a null result gives FALSE and creates no file. A
 * real bitmap gives TRUE, a non-empty file and a recycled bitmap.
 */
package com.ss.android.ugc.aweme.story.shootvideo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import bolts.Task;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveBitmapContinuationTest {
    /**
     * TemporaryFolder gives the test a fresh directory and deletes it afterward.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesTheComposedPhotoToTheOutputFileOrNothingWhenTheStepFailed() throws Exception {
        File output = new File(folder.getRoot(), "photo.jpg");
        StoryEditor editor = new StoryEditor();
        editor.editModel = new StoryEditModel(output.getPath());
        SaveBitmapContinuation save = new SaveBitmapContinuation(editor);

        // then is called directly on already-finished tasks, so no executor or waiting is
        // involved.
        assertEquals(Boolean.FALSE, save.then(Task.forError(new IllegalStateException())));
        assertEquals(Boolean.FALSE, save.then(Task.forResult(null)));
        assertFalse(output.exists());

        Bitmap photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        assertEquals(Boolean.TRUE, save.then(Task.forResult(photo)));
        assertTrue(output.length() > 0);
        // The continuation recycles the bitmap it saved, so a caller cannot draw with it
        // afterward.
        assertTrue(photo.isRecycled());
    }
}
