/*
 * Translates events from the brush panel and the drawing view into calls on the controller's video
 * editor and into analytics events. Touch positions arrive in view pixels and are divided by the
 * controller's viewWidth and viewHeight before they reach the editor. Size and color choices are
 * applied to the editor, remembered on the controller and logged with the controller's entry
 * values. The cancel view is shown after a finished stroke and hidden on reset once the editor's
 * undo stack is empty. Each callback first offers the call to a patch proxy and returns at once if
 * the proxy takes over.
 */
package com.ss.android.ugc.aweme.story.shootvideo.brushsticker;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.sticker.text.TextStickerEventParams;
import com.ss.android.ugc.aweme.common.EventLogger;

public final class BrushListenerImpl
  implements BrushStickerController.BrushListener
{
  public static ChangeQuickRedirect patchRedirect;
  /**
   * Shared state for all callbacks: they read its editor, layout, view size and logging fields,
   * and every callback tolerates a null editor.
   */
  final BrushStickerController controller;

  public BrushListenerImpl(BrushStickerController controller)
  {
    this.controller = controller;
  }

  @Override
  public final void onBrushReset()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 189587).isSupported) {
      return;
    }
    if (controller.videoEditor != null) {
      int num = controller.videoEditor.getUndoStackSize();
      // The cancel view is hidden only when it is showing and the undo stack is empty, so a reset
      // that still leaves strokes to undo keeps it available.
      if ((controller.brushLayout.getCancelView().getVisibility() == View.VISIBLE) && (num == 0)) {
        controller.brushLayout.getCancelView().setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final void onBrushSizeChanged(float size)
  {
    if (PatchProxy.proxy(new Object[]{Float.valueOf(size)}, this, patchRedirect, false, 189588).isSupported) {
      return;
    }

    int brushStyle = 0;
    if (controller.videoEditor != null) {
      // The editor gets the width as a fraction of 720, so the default 16 becomes about 0.022;
      // brushSize keeps the raw value and is updated only when an editor exists.
      controller.videoEditor.setBrushWidth(size / 720.0F);
      controller.brushSize = size;
    }

    // Event value for the size: 16 -> 1, 32 -> 2, anything else -> 0
    switch ((int) size) {
      case 16:
        brushStyle = 1;
        break;
      case 32:
        brushStyle = 2;
        break;
    }

    // Logged even when no editor is attached, so the event records the choice whether or not it
    // was applied.
    EventLogger.INSTANCE.onEvent(
      "select_brush_style",
      TextStickerEventParams.create(
        controller.enterFrom,
        controller.shootId,
        controller.isFromStory,
        controller.isReshoot,
        true
       ).add("brush_style", String.valueOf(brushStyle)).getParams());

  }

  @Override
  public final void onTouchDown(float x, float y)
  {
    if (PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, patchRedirect, false, 189583).isSupported) {
      return;
    }
    if (controller.videoEditor != null) {
      // Pixel coordinates become fractions of the view, e.g. x 540 in a 1080-wide view gives 0.5;
      // viewWidth and viewHeight must be set first, since float division by zero yields infinity
      // or NaN.
      controller.videoEditor.handleTouchDown(x / controller.viewWidth,
                               y / controller.viewHeight,
                               com.ss.android.vesdk.u.Pan);
    }
  }

  @Override
  public final void onTouchMove(float x, float y, float dx, float dy)
  {
    if (PatchProxy.proxy(new Object[]{
         Float.valueOf(x), Float.valueOf(y),
         Float.valueOf(dx), Float.valueOf(dy)
        },
        this,
        patchRedirect,
        false,
        189584).isSupported) {
      return;
    }

    if (controller.videoEditor != null) {
      // Deltas are scaled by the same view size as the position, so a 10-pixel move across a
      // 1080-wide view is passed as about 0.0093.
      controller.videoEditor.handleTouchMove(
        x / controller.viewWidth,
        y / controller.viewHeight,
        dx / controller.viewWidth,
        dy / controller.viewHeight,
        1.0F);
    }
  }

  @Override
  public final void onColorChanged(int color)
  {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, patchRedirect, false, 189589).isSupported) {
      return;
    }

    if (controller.videoEditor != null) {
      controller.videoEditor.setBrushColor(color);
      controller.brushColor = color;
    }

    // The color is logged as unsigned hex, so the default -1 appears as ffffffff.
    EventLogger.INSTANCE.onEvent(
      "select_brush_color",
      TextStickerEventParams.create(
        controller.enterFrom,
        controller.shootId,
        controller.isFromStory,
        controller.isReshoot,
        true
       ).add("color", Integer.toHexString(color)).getParams());
  }

  @Override
  public final void onTouchUp(float x, float y)
  {
    if (PatchProxy.proxy(new Object[]{Float.valueOf(x), Float.valueOf(y)}, this, patchRedirect, false, 189586).isSupported) {
      return;
    }

    if (controller.videoEditor != null) {
      controller.videoEditor.handleTouchUp(
        x / controller.viewWidth,
        y / controller.viewHeight,
        com.ss.android.vesdk.u.Pan);

      // A finished stroke leaves something to undo, so the cancel view is made visible;
      // onBrushReset hides it again once the undo stack is empty.
      if (controller.brushLayout.getCancelView().getVisibility() == View.GONE) {
        controller.brushLayout.getCancelView().setVisibility(View.VISIBLE);
      }
    }
  }
}
