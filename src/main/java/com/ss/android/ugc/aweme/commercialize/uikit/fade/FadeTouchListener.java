package com.ss.android.ugc.aweme.commercialize.uikit.fade;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Can be applied to any view to change its alpha on touch
 */

public final class FadeTouchListener implements OnTouchListener {

  public static ChangeQuickRedirect changeRedirect;

  private final View targetView;

  private final float pressedAlpha;

  private final float releasedAlpha;

  /**
   * Both alphas go straight to ViewPropertyAnimator.alpha: 0 is transparent and 1 is opaque.
   */
  FadeTouchListener(View targetView, float pressedAlpha, float releasedAlpha) {

    this.targetView = targetView;
    this.pressedAlpha = pressedAlpha;
    this.releasedAlpha = releasedAlpha;
  }

  /**
   * Animates the target view to the pressed alpha on touch down and back to the released alpha
   * on touch up or cancel. Never consumes the event.
   */
  public boolean onTouch(View view, MotionEvent event) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {view, event}, this, changeRedirect, false, 75343);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // The touched view and targetView may differ. Only targetView fades.
    return onTouch(targetView, pressedAlpha, releasedAlpha, view, event);
  }

  private static boolean onTouch(
      View targetView, float pressedAlpha, float releasedAlpha, View view,
      MotionEvent event) {
    // This helper checks FadeTouchHelper.changeRedirect, not this class's own field.
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{targetView, pressedAlpha, releasedAlpha, view, event},
        null, FadeTouchHelper.changeRedirect, true, 75350);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // getAction is used rather than getActionMasked, so secondary-pointer events fall to default
    // and leave alpha unchanged. The view must consume ACTION_DOWN itself, for example by being
    // clickable, or later UP and CANCEL events never reach here.
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // A new alpha animation replaces the running one, so a quick release reverses a
        // half-finished fade. Each fade lasts 150 ms.
        targetView.animate().alpha(pressedAlpha).setDuration(150).start();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        targetView.animate().alpha(releasedAlpha).setDuration(150).start();
        break;
      default:
        return false;
    }
    // Returning false lets the view's own click and long-press handling run.
    return false;
  }
}
