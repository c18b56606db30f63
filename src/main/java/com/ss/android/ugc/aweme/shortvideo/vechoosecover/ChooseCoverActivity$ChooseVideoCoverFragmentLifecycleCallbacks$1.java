package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import android.animation.ValueAnimator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.thumb.CoverLayoutSink;

/**
 * On every frame, resizes and repositions the cover preview from the animated value.
 */
public final class ChooseCoverActivity$ChooseVideoCoverFragmentLifecycleCallbacks$1 implements ValueAnimator.AnimatorUpdateListener {
  public static ChangeQuickRedirect patchRedirect;
  final ChooseCoverActivity.ChooseVideoCoverFragmentLifecycleCallbacks callbacks;
  final float scale;
  final int width;
  final int height;

  ChooseCoverActivity$ChooseVideoCoverFragmentLifecycleCallbacks$1(ChooseCoverActivity.ChooseVideoCoverFragmentLifecycleCallbacks
      callbacks, float scale, int width, int height) {
    this.callbacks = callbacks;
    this.scale = scale;
    this.width = width;
    this.height = height;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    if (PatchProxy.proxy(new Object[]{animation}, this, patchRedirect, false, 182940).isSupported) {
      return;
    } else {
      float p = animation.getAnimatedFraction();
      // The animator must produce Float values. This local width is the animated height, while
      // this.width is the container width used for centering.
      float width = (Float) animation.getAnimatedValue();
      float height = (float) this.height;
      float scaleDown = width * scale;
      // Example: container width 1080, height 400, scale 0.5 and value 1600 at fraction 0.5 give
      // layout(140, 200, 800, 1600). The int casts truncate.
      float left = ((float) this.width - scaleDown) / 2.0F;
      float top = height * p;
      CoverLayoutSink layoutSink = callbacks.activity.presenter.layoutSink;
      int leftPx = (int) left;
      int topPx = (int) top;
      int widthPx = (int) scaleDown;
      int heightPx = (int) width;
      // The same rectangle goes to the layout sink, then the callbacks, then the activity.
      layoutSink.layout(leftPx, topPx, widthPx, heightPx);
      callbacks.dispatchLayout(leftPx, topPx, widthPx, heightPx);
      callbacks.activity.onLayoutChanged(leftPx, topPx, widthPx, heightPx);
    }
  }
}
