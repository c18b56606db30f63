/*
 * Runs off the main thread to build one cover bitmap from the generator's thumbnail provider. It
 * rotates the bitmap when the segment's cut info has a positive rotation, then posts the result to
 * the main handler through a CoverPostRunnable. Without a patch, the callback gets a post for its
 * index even when no thumbnail data exists, and the bitmap is then null.
 */
package com.ss.android.ugc.aweme.shortvideo.cover;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.medialib.model.CoverInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment;

import dmt.av.video.VideoFileUtils;

import java.util.concurrent.Callable;

public final class ThumbnailCallable implements Callable {
    public static ChangeQuickRedirect changeRedirect;
    private final EffectVideoCoverGeneratorImpl generator;
    private final EditVideoSegment segment;
    private final int coverIndex;
    private final CoverGenerator.CoverCallback callback;

    ThumbnailCallable(
            EffectVideoCoverGeneratorImpl generator,
            EditVideoSegment segment,
            int coverIndex,
            CoverGenerator.CoverCallback callback) {
        this.generator = generator;
        this.segment = segment;
        this.coverIndex = coverIndex;
        this.callback = callback;
    }

    @Override
    public final Object call() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 171673);
        if (result.isSupported) {
            return result.result;
        }
        // A patch on the generator can replace the thumbnail build, in which case no post is made
        // here.
        PatchProxyResult generatorResult = PatchProxy.proxy(new Object[]{segment, Integer.valueOf(coverIndex), callback}, generator, EffectVideoCoverGeneratorImpl.changeRedirect, false, 171675);
        if (generatorResult.isSupported) {
            return generatorResult.result;
        }
        // Rotation stays 0 unless cut info exists with a positive rotation. In that case the
        // file's own rotation is added, so a file rotation of 90 plus a cut rotation of 90 gives
        // 180.
        int rotate = 0;
        if (segment.videoCutInfo != null) {
            //videoCutInfo获取度数前得做判断，可能会导致空指针异常
            if (segment.videoCutInfo.getRotate() > 0) {
                rotate = VideoFileUtils.getVideoRotation(segment.videoPath);
                if (segment.videoCutInfo != null) {
                    rotate = rotate + segment.videoCutInfo.getRotate();
                }

            }
        }
        // The provider is indexed by cover position and may return null or empty data.
        CoverInfo wonderfulCoverInfo = generator.thumbProvider.getThumb(coverIndex);
        Bitmap cover = null;
        if (wonderfulCoverInfo != null && wonderfulCoverInfo.getData() != null) {
            // The pixel ints are copied into a new ARGB_8888 bitmap of the thumbnail's reported
            // width and height.
            cover = Bitmap.createBitmap(wonderfulCoverInfo.getData(), wonderfulCoverInfo.getWidth(), wonderfulCoverInfo.getHeight(), Bitmap.Config.ARGB_8888);
            if (rotate > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                // Rotating creates a new filtered bitmap, and at 90 or 270 degrees its width and
                // height swap.
                cover = Bitmap.createBitmap(cover, 0, 0, cover.getWidth(), cover.getHeight(), matrix, true);
            }
        }

        // Posting moves delivery to the main thread, and the cover may still be null here.
        generator.mainHandler.post(new CoverPostRunnable(callback, coverIndex, cover));
        return null;
    }
}
