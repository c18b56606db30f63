/*
 * Decodes image files into bitmaps sized for a target frame, rotates them, and writes bitmaps back
 * to disk. loadScaledBitmap is the main path: it decodes in RGB_565, rotates by the given degrees,
 * then hands the result to one of five scaling strategies chosen by scaleOption. The rotate and
 * scale helpers recycle the bitmap they are given whenever they return a different one, so a
 * caller must use only the returned bitmap afterwards. getImageSize and getImageRotation read
 * bounds or EXIF orientation without decoding pixels, and resizeBitmap and saveBitmap write
 * compressed output.
 */
package com.ss.android.ugc.aweme.tools.mvtemplate.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.media.ExifInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.util2.MemoryMonitor;
import com.ss.android.ugc.aweme.video.VideoFileUtils;
import com.ss.android.ugc.tools.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class BitmapUtils {
    /**
     * Every method except resizeBitmap first passes its arguments to PatchProxy.proxy with this
     * redirect; when the result reports isSupported, the method returns that result and skips its
     * own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 缩放图像到目标尺寸，按目标宽高比居中裁切
     */
    private static Bitmap scaleAndCropBitmap(Bitmap sourceBitmap, int dstWidth,
                                             int dstHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sourceBitmap, dstWidth, dstHeight},
                null, patchRedirect, true, 196496);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        // The crop is the largest centered region with the target aspect ratio. For example, a
        // 1000x500 source and a 720x1280 target give a 281.25x500 crop at x 359.375, scaled by 2.56
        // on both axes.
        float cropHeight;
        float cropWidth;
        float sourceWidth = (float) sourceBitmap.getWidth();
        float sourceHeight = (float) sourceBitmap.getHeight();
        // Each branch keeps the source side that limits the crop at full length and derives the
        // other side from the target ratio, e.g. a 1000x1000 source and a 1280x720 target give a
        // 1000x562.5 crop.
        if (dstWidth > dstHeight) {
            float dstProportion = ((float) dstWidth) / ((float) dstHeight);
            if (sourceHeight <= sourceWidth / dstProportion) {
                cropHeight = sourceHeight;
                cropWidth = sourceHeight * dstProportion;
            } else {
                cropWidth = sourceWidth;
                cropHeight = sourceWidth / dstProportion;
            }
        } else if (dstWidth < dstHeight) {
            float dstProportion = ((float) dstHeight) / ((float) dstWidth);
            if (sourceWidth <= sourceHeight / dstProportion) {
                cropWidth = sourceWidth;
                cropHeight = sourceWidth * dstProportion;
            } else {
                cropHeight = sourceHeight;
                cropWidth = sourceHeight / dstProportion;
            }
        } else if (sourceWidth > sourceHeight) {
            cropWidth = sourceHeight;
            cropHeight = sourceHeight;
        } else {
            cropWidth = sourceWidth;
            cropHeight = sourceWidth;
        }
        float cropX = (sourceWidth - cropWidth) / 2.0f;
        float cropY = (sourceHeight - cropHeight) / 2.0f;
        Matrix matCropScale = new Matrix();
        matCropScale.postScale(((float) dstWidth) / cropWidth, ((float) dstHeight) / cropHeight);
        // The crop rectangle is truncated to whole pixels, so the matrix-scaled result can miss
        // the target size by a pixel; drawing it onto a fresh dstWidth x dstHeight canvas below
        // fixes the output size exactly.
        Bitmap croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int) cropX, (int) cropY, (int) cropWidth, (int) cropHeight, matCropScale, false);
        if (croppedBitmap == null) {
            return null;
        }
        Bitmap recycleBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(recycleBitmap);
        // Flag value 3 is Paint.ANTI_ALIAS_FLAG plus Paint.FILTER_BITMAP_FLAG, so the drawn bitmap
        // is smoothed.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(croppedBitmap, 0.0f, 0.0f, paint);
        // The source passed in is recycled here, but on the null return above it is left
        // untouched.
        recycleBitmap(sourceBitmap);
        recycleBitmap(croppedBitmap);
        return recycleBitmap;
    }

    /**
     * Decodes in RGB_565, two bytes per pixel, and returns null when the file is missing or
     * decoding throws an Exception; Errors such as OutOfMemoryError are rethrown after the stream
     * is closed.
     */
    private static Bitmap decodeBitmapFile(File file) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, patchRedirect, true, 196493);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else if (!file.exists()) {
            return null;
        } else {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath(), opt);
                try {
                    fis.close();
                } catch (Exception e) {
                }
                return decodeFile;
            } catch (Exception e2) {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e3) {
                    }
                }
                return null;
            } catch (Throwable th) {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e4) {
                    }
                }
                throw th;
            }
        }
    }

    /**
     * scaleOption selects the strategy: 1 center-crop, 2 fit width and place vertically centered,
     * 3 fit inside with bands, 4 shrink only, 5 crop to at most 9:16 then fit width; any other
     * value behaves like 1.
     */
    public static Bitmap loadScaledBitmap(String imagePath, int dstWidth, int dstHeight, int rotate, int scaleOption) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imagePath, dstWidth, dstHeight, rotate, scaleOption}, null, patchRedirect, true, 196494);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        Bitmap bitmap = decodeBitmapFile(new File(imagePath));
        if (bitmap == null) {
            return null;
        }
        // Rotation allocates a second full-size bitmap, so an OutOfMemoryError is caught here,
        // logged with process memory and the bitmap byte count, and turned into a null result.
        try {
            bitmap = rotateBitmap(bitmap, rotate);
        } catch (OutOfMemoryError e) {
            long totalPss = MemoryMonitor.getInstance().totalPss;
            LogUtils.log(" totalPss: " + totalPss + ", bitmap size:" + bitmap.getByteCount());
            return null;
        }
        if (scaleOption == 1) {
            return scaleAndCropBitmap(bitmap, dstWidth, dstHeight);
        }
        if (scaleOption == 3) {
            return scaleAndAdjustBgBitmap(bitmap, dstWidth, dstHeight);
        }
        if (scaleOption == 2) {
            return scaleAndTruncToVerCenterBitmap(bitmap, dstWidth, dstHeight);
        }
        if (scaleOption == 4) {
            return fillBitmapToScaleImg(bitmap, dstWidth, dstHeight);
        }
        if (scaleOption == 5) {
            return scaleImgTofitWideScreen(bitmap, dstWidth, dstHeight);
        }
        return scaleAndCropBitmap(bitmap, dstWidth, dstHeight);
    }

    /**
     * Scales the bitmap to fit inside the target size and centers it on a target-sized canvas.
     */
    private static Bitmap scaleAndAdjustBgBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, dstWidth, dstHeight}, null, patchRedirect, true, 196484);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Per-axis factors; the smaller one is kept so the whole bitmap fits inside the target.
        float scale = dstWidth * 1.0f / width;
        float scaleY = dstHeight * 1.0f / height;
        // true when the scaled bitmap spans the target width and is centered vertically
        boolean fitWidth;
        // fitWidth marks that width is the limiting axis. For example, a 1000x500 bitmap into
        // 720x1280 gives 0.72 and 2.56, takes the second branch, and scales to 720x360.
        if (scale > 1.0f && scaleY > 1.0f) {
            if (scale < scaleY) {
                fitWidth = true;
            } else {
                scale = scaleY;
                fitWidth = false;
            }
        } else if (scale < 1.0f && scaleY >= 1.0f) {
            fitWidth = true;
        } else if (scale >= 1.0f && scaleY < 1.0f) {
            scale = scaleY;
            fitWidth = false;
        } else if (scale < 1.0f && scaleY < 1.0f) {
            if (scale < scaleY) {
                fitWidth = true;
            } else {
                scale = scaleY;
                fitWidth = false;
            }
        } else {
            // Reached only when both factors are at least 1 and one of them is exactly 1; the
            // bitmap is kept at its size and centered along the axis that still has room.
            scale = 1.0f;
            fitWidth = scaleY > 1.0f;
        }
        // A non-positive factor, which comes from a non-positive target dimension, falls back to
        // no scaling.
        if (scale <= 0.0f) {
            scale = 1.0f;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        if (scaledBitmap == null) {
            return null;
        }
        int left;
        int top;
        // Continuing the example, top is (1280 - 360) / 2 = 460; the uncovered bands keep the new
        // canvas's initial pixels.
        if (fitWidth) {
            top = (dstHeight - scaledBitmap.getHeight()) / 2;
            left = 0;
        } else {
            left = (dstWidth - scaledBitmap.getWidth()) / 2;
            top = 0;
        }
        Bitmap targetBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(targetBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(scaledBitmap, left, top, paint);
        recycleBitmap(bitmap);
        recycleBitmap(scaledBitmap);
        return targetBitmap;
    }

    /**
     * Scales the bitmap to the target width and draws it vertically centered on a target-sized canvas.
     */
    private static Bitmap scaleAndTruncToVerCenterBitmap(Bitmap bitmap, int dstWidth, int dstHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, dstWidth, dstHeight}, null, patchRedirect, true, 196492);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Only the width decides the scale, so the scaled height may be smaller or larger than the
        // target.
        float scale = dstWidth * 1.0f / width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        if (scaledBitmap == null) {
            return null;
        }
        // When the scaled bitmap is taller than the target, top clamps to 0 and the bottom is cut
        // off rather than centered. For example, 1000x2000 into 720x1280 scales to 720x1440, so
        // top -80 becomes 0 and the lowest 160 rows are lost.
        int top = (dstHeight - scaledBitmap.getHeight()) / 2;
        if (top < 0) {
            top = 0;
        }
        Bitmap targetBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(targetBitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawBitmap(scaledBitmap, 0.0f, top, paint);
        recycleBitmap(bitmap);
        recycleBitmap(scaledBitmap);
        return targetBitmap;
    }

    /**
     * Shrinks the bitmap to fit inside the target size; smaller bitmaps are returned as they are.
     */
    private static Bitmap fillBitmapToScaleImg(Bitmap bitmap, int dstWidth, int dstHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, dstWidth, dstHeight}, null, patchRedirect, true, 196491);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // A bitmap already inside the bounds comes back as the same instance, unscaled and not
        // recycled.
        if (width <= dstWidth && height <= dstHeight) {
            return bitmap;
        }
        // The output keeps the aspect ratio and is not padded to the target, e.g. 2000x1000 into
        // 720x1280 gives factor 0.36 and a 720x360 bitmap.
        float scale = Math.min(dstWidth * 1.0f / width, dstHeight * 1.0f / height);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        recycleBitmap(bitmap);
        return scaledBitmap;
    }

    /**
     * Crops bitmaps taller than 9:16 to 9:16 around the vertical center, then scales to the target width.
     */
    private static Bitmap scaleImgTofitWideScreen(Bitmap bitmap, int dstWidth, int dstHeight) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, dstWidth, dstHeight}, null, patchRedirect, true, 196490);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        // Comparing width*16 with height*9 tests in integers whether the bitmap is taller than
        // 9:16. For example, a 900x2000 bitmap keeps a 1600-row band starting at row 200.
        int scaledWidth = width * 16;
        int top;
        if (scaledWidth < height * 9) {
            int cropHeight = scaledWidth / 9;
            top = (height - cropHeight) / 2;
            height = cropHeight;
        } else {
            top = 0;
        }
        Matrix matrix = new Matrix();
        // Only dstWidth sets the factor, so the 900x1600 band above with dstWidth 720 becomes
        // 720x1280.
        float scale = dstWidth * 1.0f / width;
        matrix.postScale(scale, scale);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, top, width, height, matrix, false);
        recycleBitmap(bitmap);
        return scaledBitmap;
    }

    /**
     * Ignores null and already-recycled bitmaps, so the helpers can call it on any bitmap they
     * hold.
     */
    private static void recycleBitmap(Bitmap bitmap) {
        if (!PatchProxy.proxy(new Object[]{bitmap}, null, patchRedirect, true, 196485).isSupported && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Close failures are swallowed; a null stream is ignored.
     */
    private static void closeQuietly(OutputStream outputStream) {
        if (!PatchProxy.proxy(new Object[]{outputStream}, null, patchRedirect, true, 196487).isSupported && outputStream != null) {
            try {
                outputStream.close();
            } catch (Throwable th) {
            }
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bitmap, rotation}, null, patchRedirect, true, 196488);
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        } else if (rotation == 0) {
            return bitmap;
        } else {
            if (bitmap == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            matrix.setRotate((float) rotation);
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            recycleBitmap(bitmap);
            return result;
        }
    }

    public static boolean saveBitmap(Bitmap bmp, File target, int quality, Bitmap.CompressFormat format) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bmp, target, 100, format}, null, patchRedirect, true, 196489);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        BufferedOutputStream bufferedOutputStream;
        try {
            // A recycled bitmap cannot be compressed, so it fails before the target file is opened
            // or created.
            if (bmp.isRecycled()) {
                closeQuietly((OutputStream) null);
                return false;
            }
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(target));
        } catch (Exception e) {
            closeQuietly((OutputStream) null);
            return false;
        } catch (Throwable th) {
            closeQuietly((OutputStream) null);
            throw th;
        }
        try {
            // False from compress and any Exception from compress or flush give false; the stream
            // is closed on every path.
            if (!bmp.compress(format, quality, bufferedOutputStream)) {
                closeQuietly(bufferedOutputStream);
                return false;
            }
            // Flushing pushes the buffered bytes to the file before the quiet close, since errors
            // from closeQuietly are never reported.
            bufferedOutputStream.flush();
        } catch (Exception e2) {
            closeQuietly(bufferedOutputStream);
            return false;
        } catch (Throwable th2) {
            closeQuietly(bufferedOutputStream);
            throw th2;
        }
        closeQuietly(bufferedOutputStream);
        return true;
    }

    /**
     * Writes the picture at srcPath to dstPath, scaled down (aspect kept) to fit maxWidth x
     * maxHeight and compressed at the given quality; false when it cannot be read or written.
     */
    public static boolean resizeBitmap(String srcPath, String dstPath, int maxWidth, int maxHeight, int quality, Bitmap.CompressFormat format) {
        // The first decode reads only the dimensions; a non-positive size means the file could not
        // be read as an image.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved image would still cover both maxima. For
        // example, 4000x3000 with a 1080x1080 limit stops at 2, decoding about 2000x1500.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return false;
        }
        // The exact shrink that follows the coarse sampling, capped at 1 so it never enlarges; in
        // the example min(1, 0.54, 0.72) gives about 1080x810.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        // Math.max keeps each side at least one pixel when the factor is very small.
        Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true) : bitmap;
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(dstPath));
            return scaled.compress(format, quality, out);
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(out);
            if (scaled != bitmap) {
                recycleBitmap(scaled);
            }
            recycleBitmap(bitmap);
        }
    }

    /**
     * Returns {width, height} read from the header only, or null when the file does not exist;
     * BitmapFactory reports -1 for an existing file it cannot decode.
     */
    public static int[] getImageSize(String imagePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imagePath}, null, patchRedirect, true, 196495);
        if (proxyResult.isSupported) {
            return (int[]) proxyResult.result;
        } else if (!VideoFileUtils.checkFileExists(imagePath)) {
            return null;
        } else {
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, opt);
            return new int[]{opt.outWidth, opt.outHeight};
        }
    }

    /**
     * Maps EXIF orientation to clockwise degrees: 3 gives 180, 6 gives 90 and 8 gives 270. A
     * missing tag, the mirrored orientations, a missing file and read errors all give 0.
     */
    public static int getImageRotation(String imagePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imagePath}, null, patchRedirect, true, 196486);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else if (!VideoFileUtils.checkFileExists(imagePath)) {
            return 0;
        } else {
            try {
                int value = new ExifInterface(imagePath).getAttributeInt("Orientation", 1);
                switch (value) {
                    case 3:
                        return 180;
                    case 6:
                        return 90;
                    case 8:
                        return 270;
                    default:
                        return 0;
                }
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
