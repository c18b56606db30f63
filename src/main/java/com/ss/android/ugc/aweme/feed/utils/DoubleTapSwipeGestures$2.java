package com.ss.android.ugc.aweme.feed.utils;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/*
 * 左滑手势
 */
public final class DoubleTapSwipeGestures$2 implements GestureDetector.OnGestureListener {
  public static ChangeQuickRedirect changeQuickRedirect;

  final DoubleTapSwipeGestures.GestureCallback callback;

  public DoubleTapSwipeGestures$2(final DoubleTapSwipeGestures.GestureCallback callback) {
    this.callback = callback;
  }

  @Override
  public final boolean onDown(final MotionEvent event) {
    return false;
  }

  @Override
  public final boolean onFling(final MotionEvent startEvent, final MotionEvent endEvent,
      final float speedX, final float speedY) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{startEvent, endEvent, Float.valueOf(
        speedX), Float.valueOf(speedY)}, this, changeQuickRedirect, false, 106878);
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    // right to left swipe
    if (startEvent.getX() - endEvent.getX() > 20.0f
        && Math.abs(endEvent.getX() - startEvent.getX() )
           > Math.abs(endEvent.getY() - startEvent.getY())
        && Math.abs(speedX) > 200.0f) {
      // Reached only for a leftward move over 20 px that is more horizontal than vertical, at more
      // than 200 px/s.
      if (callback != null) {
        callback.onSwipeLeft(true);
      }
    }
    // Always false, and the touch listener ignores the detector's result anyway.
    return false;
  }

  @Override
  public final void onLongPress(final MotionEvent event) {}

  @Override
  public final boolean onScroll(
      final MotionEvent startEvent, final MotionEvent endEvent,
      final float distanceX, final float distanceY) {
    return false;
  }

  @Override
  public final void onShowPress(final MotionEvent event) {}

  @Override
  public final boolean onSingleTapUp(final MotionEvent event) {
    return false;
  }
}
