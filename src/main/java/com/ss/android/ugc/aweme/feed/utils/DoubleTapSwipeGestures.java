package com.ss.android.ugc.aweme.feed.utils;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/*
 * 双击与左滑手势
 */
public final class DoubleTapSwipeGestures {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The shown touch and fling listeners call these, and onSwipeLeft always receives true.
   */
  public interface GestureCallback {

    /**
     * 双击回调
     * @param view 被触摸的View
     * @param motionEvent 第一次按下的事件
     */
    void onDoubleTap(View view, MotionEvent motionEvent);

    /**
     * 左滑动回调
     * @param isRightToLeft 右到左滑动
     */
    void onSwipeLeft(boolean isRightToLeft);
  }
}
