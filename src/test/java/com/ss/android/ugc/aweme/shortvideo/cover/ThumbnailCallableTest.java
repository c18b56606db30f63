/*
 * Feeds ThumbnailCallable an EffectVideoCoverGeneratorImpl over a thumb provider that returns a
 * cover only for index 0. It checks that results are posted to the main looper rather than
 * delivered during call(). After the looper runs, index 0 holds a 2x1 bitmap built from the
 * cover's pixels and index 1 holds null.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.ss.android.medialib.jni.EffectThumb;
import com.ss.android.medialib.model.CoverInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailCallableTest {
    /** A cover read from the thumb provider reaches the callback on the main thread; a missing one arrives as null. */
    @Test
    public void postsEachIndexCoverOrNull() {
        EffectThumb provider = new EffectThumb() {
            @Override
            public CoverInfo getThumb(int index) {
                // Index 0 yields a cover 2 pixels wide and 1 high, red then blue. Every other
                // index yields null.
                return index == 0 ? new CoverInfo(2, 1, new int[]{Color.RED, Color.BLUE}) : null;
            }
        };
        EffectVideoCoverGeneratorImpl generator = new EffectVideoCoverGeneratorImpl(provider);
        EditVideoSegment segment = new EditVideoSegment("/none.mp4", null, new VideoFileInfo(2, 1, 1000L, 30, 0), null);
        Map<Integer, Bitmap> covers = new HashMap<>();
        // The method reference stores each callback result under its index. A HashMap accepts the
        // null bitmap as a value.
        CoverGenerator.CoverCallback callback = covers::put;

        new ThumbnailCallable(generator, segment, 0, callback).call();
        new ThumbnailCallable(generator, segment, 1, callback).call();
        // No result has arrived yet, so call() posts its callback instead of running it inline.
        assertEquals(0, covers.size());
        // Idling the main looper runs both posted callbacks.
        shadowOf(Looper.getMainLooper()).idle();

        // Both indexes are present after idling, including index 1 with its null value.
        assertEquals(2, covers.size());
        assertEquals(2, covers.get(0).getWidth());
        // The pixel array is read row by row, so its second value lands at x 1, y 0.
        assertEquals(Color.BLUE, covers.get(0).getPixel(1, 0));
        assertNull(covers.get(1));
    }
}
