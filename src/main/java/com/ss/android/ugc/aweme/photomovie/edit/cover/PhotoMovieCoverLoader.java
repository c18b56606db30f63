/*
 * Builds seven cover thumbnails for a photo movie by picking evenly spaced photos from photoPaths
 * and decoding each one off the main thread. extractCovers works out each cover's photo index
 * right away through timeMapper. It then queues a worker task that makes a file Uri for that photo
 * and asks ImageLoader for a bitmap at the requested size. The bitmap is posted to the main
 * thread, where callback.onCover gets the cover's slot and bitmap. Nothing here orders the
 * callbacks, so the slot number identifies each cover, not the order in which covers arrive.
 */
package com.ss.android.ugc.aweme.photomovie.edit.cover;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.common.util.thread.TaskRunner;
import com.ss.android.ugc.aweme.photo.ImageRequestUtils;
import com.ss.android.ugc.aweme.shortvideo.cover.CoverGenerator;
import com.ss.android.ugc.tools.image.ImageLoader;

import java.io.File;
import java.util.List;

public final class PhotoMovieCoverLoader implements CoverGenerator {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Read by index on worker threads after extractCovers returns, so the list must not shrink while
   * covers are still loading.
   */
  public List<String> photoPaths;
  private FrameIndexMapper timeMapper;

  PhotoMovieCoverLoader(List<String> photoPaths, FrameIndexMapper timeMapper) {
    this.photoPaths = photoPaths;
    this.timeMapper = timeMapper;
  }

  @Override
  public final int getCoverCount() {
    // Fixed at seven, and used both as the loop bound and as the divisor for each cover's
    // fraction.
    return 7;
  }

  @Override
  public final void extractCovers(int width, int height, final CoverCallback callback) {
    if (PatchProxy.proxy(new Object[]{width, height, callback}, this, changeQuickRedirect, false, 148005).isSupported) {
      return;
    }
    int coverCount = getCoverCount();
    for (int i = 0; i < coverCount; i++) {
      if (!PatchProxy.proxy(new Object[]{i, width, height, callback}, this, changeQuickRedirect, false, 148004).isSupported) {
        int indexCount = getCoverCount();
        PatchProxyResult indexResult = PatchProxy.proxy(new Object[]{i, indexCount}, this, changeQuickRedirect, false, 148002);
        final int frameIndex;
        if (indexResult.isSupported) {
          frameIndex = (Integer) indexResult.result;
        } else {
          // Each cover asks for the fraction i/7 of the way through the photos. For example, cover
          // 3 passes 3/7 ≈ 0.43 with the photo count. The last cover passes 6/7, so the fraction
          // never reaches 1.0.
          frameIndex = timeMapper.computeIndex(photoPaths.size(), i * 1.0f / indexCount);
        }
        // Copied to a final local so the nested callbacks can report which slot they filled.
        final int k = i;
        TaskRunner.runOnWorker(new Runnable() {
          public ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 148001).isSupported) {
              return;
            }
            String imagePath = photoPaths.get(frameIndex);
            PatchProxyResult uriResult = PatchProxy.proxy(new Object[]{imagePath}, PhotoMovieCoverLoader.this, PhotoMovieCoverLoader.changeQuickRedirect, false, 148003);
            // Without a PatchProxy result, the path becomes a file Uri that is turned into a
            // string and parsed again.
            Uri imageUri = uriResult.isSupported ? (Uri) uriResult.result : Uri.parse(Uri.fromFile(new File(imagePath)).toString());
            // The bitmap is passed to onCover unchanged, with no null check along the way.
            ImageLoader.loadBitmap(ImageRequestUtils.createRequest(imageUri), width, height, new Consumer<Bitmap>() {
              public ChangeQuickRedirect changeQuickRedirect;

              @Override
              public void accept(Bitmap bitmap) {
                if (!PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 148000).isSupported) {
                  // Posting to the main thread keeps onCover on the UI thread, whatever thread
                  // ImageLoader delivers on.
                  TaskRunner.runOnMain(new Runnable() {
                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 147999).isSupported) {
                        return;
                      }
                      callback.onCover(k, bitmap);
                    }
                  });
                }
              }
            });
          }
        });
      }
    }
  }

}
