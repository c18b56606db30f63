/*
 * Detects double taps and right-to-left flings on a view and reports both to a GestureCallback.
 * DoubleTapTouchListener watches raw touch events: it feeds each to an optional GestureDetector,
 * checks on every down whether it completes a double tap with the previous down and up, and on a
 * tap's up posts a what=0 message with the down position to the given Handler, timed to arrive
 * when the double-tap timeout after that down expires. A later down or a drag removes the message,
 * so the handler receives only lone single taps. SwipeLeftGestureListener, as a GestureDetector
 * listener, reports fast, mostly horizontal leftward flings.
 */
package com.ss.android.ugc.aweme.feed.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/*
 * 双击与左滑手势
 */
public final class DoubleTapSwipeGestures {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Both callbacks run synchronously inside onTouch, on the thread that delivers the touch events.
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

  /**
   * 检测双击屏幕
   */
  public static final class DoubleTapTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final Activity activity;
    final GestureDetector detector;
    final DoubleTapSwipeGestures.GestureCallback callback;
    final Handler handler;

    /**
     * Private copies made with MotionEvent.obtain and owned by this listener; each is recycled
     * before being replaced, because the event objects passed to onTouch may be reused after it
     * returns.
     */
    MotionEvent previousDown;
    MotionEvent previousUp;

    /**
     * isSingleTapPending drops once a move leaves the tripled touch slop, hasFirstTap drops once
     * it leaves the double-tap slop, and isDoubleTapConfirmed marks a down that completed a double
     * tap so its up posts no single-tap message.
     */
    boolean isSingleTapPending;
    boolean hasFirstTap;
    boolean isDoubleTapConfirmed;

    /**
     * Position of the latest down, used to measure moves and sent as the single-tap payload.
     */
    float downX;
    float downY;

    /**
     * Squared thresholds let the move distance be checked without a square root.
     */
    int touchSlopThreshold;
    int touchSlopSquared;
    int doubleTapSlop;
    int doubleTapSlopSquared;

    /**
     * 检测双击屏幕
     * @param activity 当前页面
     * @param detector 当前手势
     * @param callback 手势回调
     * @param handler 接收延迟单击消息的Handler
     */
    public DoubleTapTouchListener(final Activity activity, final GestureDetector detector,
        final DoubleTapSwipeGestures.GestureCallback callback, final Handler handler) {
      this.activity = activity;
      this.detector = detector;
      this.callback = callback;
      this.handler = handler;
      this.doubleTapSlop = ViewConfiguration.get(activity).getScaledDoubleTapSlop();
      // The system touch slop is tripled; if it is 8 px, the threshold is 24 px and its square
      // 576.
      this.touchSlopThreshold = (ViewConfiguration.get(activity).getScaledTouchSlop() * 3);
      touchSlopSquared = touchSlopThreshold * touchSlopThreshold;
      doubleTapSlopSquared = doubleTapSlop * doubleTapSlop;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {view, event}, this,
          changeQuickRedirect, false, 106877);
      if (result.isSupported) {
        return (Boolean) result.result;
      }

      // The detector is optional and sees every event first, so flings are recognised on the same
      // stream.
      if (detector != null) {
        detector.onTouchEvent(event);
      }

      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          {
            // Any new down cancels a pending single-tap message, so the first tap of a double tap
            // never reaches the handler.
            if (handler.hasMessages(0)) {
              handler.removeMessages(0);
            }
            isDoubleTapConfirmed = false;
            // hasFirstTap still describes the previous gesture here, because it is reset only
            // below.
            if (isDoubleTap(previousDown, previousUp, event)) {
              isDoubleTapConfirmed = true;
              callback.onDoubleTap(view, previousDown);
            }
            if (previousDown != null) {
              previousDown.recycle();
            }
            previousDown = MotionEvent.obtain(event);
            // Every down starts a new candidate tap with both flags raised.
            isSingleTapPending = true;
            hasFirstTap = true;
            downX = event.getX();
            downY = event.getY();
          }
          break;
        case MotionEvent.ACTION_UP:
          {
            // Only a tap that stayed within the tripled slop gets a delayed message and replaces
            // previousUp.
            if (isSingleTapPending) {
              if (!isDoubleTapConfirmed) {
                if (previousDown != null && event != null) {
                  // send a delayed single tap event with our handler to know whether it is double tap or not
                  Message msg =
                      handler.obtainMessage(0, new Pair<>(downX, downY));
                  // The delay counts from the down, not the up: with a 300 ms timeout and a 120 ms
                  // press it is 180 ms; a press longer than the timeout gives a negative delay,
                  // which Handler treats as zero.
                  long delay = ViewConfiguration.getDoubleTapTimeout()
                      - event.getEventTime() + previousDown.getEventTime();
                  handler.sendMessageDelayed(msg, delay);
                }
              }
              if (previousUp != null) {
                previousUp.recycle();
              }
              previousUp = MotionEvent.obtain(event);
            }
          }
          break;
        case MotionEvent.ACTION_MOVE:
          {
            // Offsets are cut to whole pixels before squaring.
            int deltaX = (int) (event.getX() - downX);
            int deltaY = (int) (event.getY() - downY);
            int distance = (deltaX * deltaX) + (deltaY * deltaY);
            // Leaving the tripled slop turns the touch into a drag: no single-tap message will be
            // sent and any pending one is removed.
            if (distance > touchSlopSquared || Math.abs(deltaX) >= touchSlopThreshold) {
              isSingleTapPending = false;
              handler.removeMessages(0);
            }
            // Once past the double-tap slop, this touch can no longer serve as the first tap of a
            // double tap.
            if (distance > doubleTapSlopSquared) {
              hasFirstTap = false;
            }
          }
          break;
        default:
      }
      // The event is never consumed here, so the view's own touch handling still runs.
      return false;
    }

    /**
     * 第二次按下是否与上一次点击构成双击：间隔在40ms与双击超时之间，且两次按下位置足够接近
     */
    private boolean isDoubleTap(final MotionEvent firstDown, final MotionEvent firstUp,
        final MotionEvent secondDown) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {firstDown, firstUp, secondDown}, this,
          changeQuickRedirect, false, 106876);
      if (result.isSupported) {
        return (Boolean) result.result;
      }
      // Without both previous events, or if the previous touch moved too far, no double tap is
      // possible.
      if (firstDown == null || firstUp == null || secondDown == null || !hasFirstTap) {
        return false;
      }
      // Measured from the first up to the second down; with a 300 ms timeout, 30 ms is rejected as
      // too fast, 200 ms accepted, 350 ms rejected.
      long tapInterval = secondDown.getEventTime() - firstUp.getEventTime();
      if (tapInterval > ViewConfiguration.getDoubleTapTimeout() || tapInterval < 40L) {
        return false;
      }
      // Coordinates are cut to ints before subtracting; with a slop of 100, offsets of 60 and 70
      // give 8500, under 10000, so it counts.
      int deltaX = (int) firstDown.getX() - (int) secondDown.getX();
      int deltaY = (int) firstDown.getY() - (int) secondDown.getY();
      return deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquared;
    }
  }

  /*
   * 左滑手势
   */
  public static final class SwipeLeftGestureListener implements GestureDetector.OnGestureListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final DoubleTapSwipeGestures.GestureCallback callback;

    public SwipeLeftGestureListener(final DoubleTapSwipeGestures.GestureCallback callback) {
      this.callback = callback;
    }

    @Override
    public final boolean onDown(final MotionEvent event) {
      return false;
    }

    @Override
    public final boolean onFling(final MotionEvent startEvent, final MotionEvent endEvent,
        final float speedX, final float speedY) {
      // A supported PatchProxy result replaces the fling check and its return value.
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
        // A missing callback ignores the fling silently; the reported flag is always true.
        if (callback != null) {
          callback.onSwipeLeft(true);
        }
      }
      // The fling is reported but not marked as consumed.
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
}
