package com.ss.android.ugc.aweme.photomovie.edit.cover;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * A simple mapper using fraction to find the request frame index of other range frames
 */
public interface FrameIndexMapper {

    /**
     * 采样 30 帧来实现的预览，那么就准备 30 张采样图片进行预览。将之前视频的百分比位置映射到 30 帧采样图片上
     *
     * @param range    采样图片的数量 (如 30 帧采样图)
     * @param fraction 0..1 value of playback position
     * @return index of request frame
     * @see used by {@link PhotoMovieCoverLoader}
     */
    int computeIndex(int range, float fraction);

    /**
     * Because of ceil, index i covers fractions in (i/range, (i+1)/range].
     */
    final class FrameIndexCalculator implements FrameIndexMapper {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public int computeIndex(int range, float fraction) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(range), Float.valueOf(fraction)}, this, patchRedirect, false, 147998);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            // 把 0..1 的比例映射到采样图片的索引上，最小为 0
            int frame = (int) (Math.ceil(range * fraction) - 1.0);
            // With range 30, fraction 0.5 gives ceil(15) - 1 = 14 and fraction 1 gives 29, the
            // last index. Fraction 0 gives -1, which is clamped to 0.
            return frame < 0 ? 0 : frame;
        }
    }
}
