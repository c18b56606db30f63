/*
 * Turns raw touches on the drawing area into brush listener calls, and can save its current
 * picture as an image file. A down records the start point, each move reports the new position
 * with the change since the previous event, and an up reports where the finger lifted. lastX and
 * lastY carry the position from one event to the next. The listener gets pixel coordinates and
 * does its own scaling.
 */
package com.ss.android.ugc.aweme.story.shootvideo.brushsticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.sticker.story.StickerSaver;
import com.ss.android.ugc.aweme.story.shootvideo.brushsticker.BrushStickerController;

public class StoryBrushView
  extends View
{
  public static ChangeQuickRedirect patchRedirect;
  private BrushStickerController.BrushListener brushListener;
  private float lastX;
  private float lastY;

  public StoryBrushView(Context context)
  {
    this(context, null);
  }

  public StoryBrushView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public boolean onTouchEvent(MotionEvent event)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] {event}, this, patchRedirect, false, 189615);
    if (!result.isSupported) {
      // The raw action is compared, so only down, move and up are matched; cancel and any other
      // action reach no listener.
      int action = event.getAction();
      float downX = event.getX();
      float downY = event.getY();

      switch (action) {
        case MotionEvent.ACTION_DOWN:
          // Seeding lastX and lastY here makes the first move's delta relative to the touch-down
          // point.
          lastX = downX;
          lastY = downY;
          if (this.brushListener != null) {
            this.brushListener.onTouchDown(downX, downY);
          }
          break;
        case MotionEvent.ACTION_MOVE:
          float moveX = event.getX();
          float moveY = event.getY();
          if (this.brushListener != null) {
            // For example, a down at (100, 200) followed by a move to (110, 205) gives dx 10 and
            // dy 5.
            this.brushListener.onTouchMove(moveX, moveY, moveX - lastX, moveY - lastY);
          }
          lastX = moveX;
          lastY = moveY;
          break;
        case MotionEvent.ACTION_UP:
          if (this.brushListener != null) {
            this.brushListener.onTouchUp(downX, downY);
          }
          break;
      }

      // Returning true for every event keeps this view receiving the rest of the gesture after the
      // down.
      return true;
    } else {
      return (Boolean) result.result;
    }
  }

  /** Saves what the view shows to path as an image; a view not laid out yet saves nothing. */
  public void saveToFile(String path)
  {
    if (getWidth() <= 0 || getHeight() <= 0) {
      return;
    }
    // ARGB_8888 keeps an alpha channel, so pixels the view does not paint stay transparent in the
    // saved image.
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    draw(new Canvas(bitmap));
    StickerSaver.saveBitmap(bitmap, path);
  }

  public void setStoryBrushListener(BrushStickerController.BrushListener listener)
  {
    this.brushListener = listener;
  }
}
