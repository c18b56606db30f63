/*
 * The test saves a solid bitmap with BitmapDecoder, decodes it back at two target sizes, decodes a
 * text file, and saves a recycled bitmap. Native graphics mode makes Robolectric really encode and
 * decode the PNG, so the decoded widths and pixels are the real results.
 */
package com.ss.android.ugc.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

/**
 * A saved bitmap decodes back, subsampled only while it stays at least the target size; a file
 * that is not an image decodes to nothing, and a recycled bitmap is not saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapDecoderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savedBitmapDecodesAtAboutTheTargetSize() throws Exception {
        // A 400 by 200 bitmap filled red.
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(tmp.getRoot(), "stickers/one.png");
        // The stickers folder does not exist yet, and the save still reports success.
        assertTrue(BitmapDecoder.saveBitmap(bitmap, file, 100, Bitmap.CompressFormat.PNG));

        // For a 100 by 50 target, halving 400 twice gives exactly 100, so the decoded width is
        // 100.
        Bitmap quarter = BitmapDecoder.decode(file.getPath(), new int[]{100, 50});
        assertEquals(100, quarter.getWidth());
        // For a 150 wide target, halving once gives 200; halving again would give 100, below 150,
        // so the width stops at 200.
        Bitmap half = BitmapDecoder.decodeBitmap(file.getPath(), new int[]{150, 50});
        assertEquals(200, half.getWidth());
        // Subsampling keeps the red fill.
        assertEquals(Color.RED, half.getPixel(10, 10));

        File text = tmp.newFile("notes.txt");
        Files.write(text.toPath(), "not an image".getBytes());
        // Bytes that are not an image decode to null rather than throwing.
        assertNull(BitmapDecoder.decodeBitmap(text.getPath(), new int[]{10, 10}));

        BitmapDecoder.recycle(bitmap);
        // Once the bitmap is recycled, compressToFile returns false.
        assertFalse(BitmapDecoder.compressToFile(bitmap, new File(tmp.getRoot(), "two.png"), 100, Bitmap.CompressFormat.PNG));
    }
}
