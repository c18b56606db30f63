/*
 * Reads an image file's EXIF rotation, rotates bitmaps, and decodes a downsampled thumbnail from a
 * file path. Each method first calls PatchProxy.proxy and returns that result when isSupported is
 * set, and runs its own body only otherwise. The methods share no state and can be called in any
 * order.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class BitmapUtils {
  public static ChangeQuickRedirect patchRedirect;

  public static int getImageRotation(String path) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, patchRedirect, true, 182553);
    if (result.isSupported) {
      return (Integer) result.result;
    } else {
      try {
        ExifInterface exifInterface = new ExifInterface(path);
        // A file with no orientation tag reads as ORIENTATION_NORMAL, which maps to 0 degrees.
        int orientation = exifInterface
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int rotation;
        switch (orientation) {
          case ExifInterface.ORIENTATION_ROTATE_90:
            rotation = 90;
            break;
          case 0:
          case 1:
          // Flipped and transposed orientations also land here, so only the three pure rotations
          // give a non-zero angle.
          default:
            rotation = 0;
            break;
          case ExifInterface.ORIENTATION_ROTATE_180:
            rotation = 180;
            break;
          case ExifInterface.ORIENTATION_ROTATE_270:
            rotation = 270;
        }

        return rotation;
      } catch (IOException e) {
        return 0;
      }
    }
  }

  public static Bitmap rotateBitmap(Bitmap bitmap, float rotation) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{bitmap, rotation}, null, patchRedirect, true, 182557);
    if (result.isSupported) {
      return (Bitmap) result.result;
    } else if (bitmap == null) {
      return null;
    } else {
      int bw = bitmap.getWidth();
      int bh = bitmap.getHeight();
      Matrix matrix = new Matrix();
      matrix.setRotate(rotation);
      // createBitmap sizes the result to the rotated bounds, so a 90 or 270 degree turn swaps
      // width and height.
      Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bw, bh, matrix, false);
      // The source is recycled only when a different bitmap comes back, so callers must not use
      // the bitmap they passed in unless it is the one returned.
      if (!newBitmap.equals(bitmap)) {
        bitmap.recycle();
      }

      return newBitmap;
    }
  }

  public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
    PatchProxyResult result = PatchProxy.proxy(
            new Object[]{path, 90, 110}, null, patchRedirect, true, 182555);
    if (result.isSupported) {
      return (Bitmap) result.result;
    } else {
      // Samples against a fixed 90x110 bound; the requested size is not used.
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass reads only outWidth and outHeight and allocates no pixels. The flag must be
      // cleared before the second decode, which would otherwise return no bitmap.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(path, options);
      options.inJustDecodeBounds = false;
      int w = options.outWidth;
      int h = options.outHeight;
      int inSampleSize = 1;
      // The longer side sets the factor. A 1000x500 image gives 1000 / 90 = 11, a 720x1280 image
      // gives 1280 / 110 = 11, and a square image keeps 1.
      if (w > h) {
        if (options.outWidth > 90) {
          inSampleSize = options.outWidth / 90;
        }
      } else if (w < h) {
        if (h > 110) {
          inSampleSize = options.outHeight / 110;
        }
      }

      if (inSampleSize <= 0) {
        inSampleSize = 1;
      }

      options.inSampleSize = inSampleSize;
      return BitmapFactory.decodeFile(path, options);
    }
  }
}
