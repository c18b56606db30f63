/*
 * Passes a color picked in the color selector on to the brush listener held by the brush layout.
 */
package com.ss.android.ugc.aweme.story.shootvideo.brushsticker.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.editSticker.text.view.ColorSelectLayout;

public final class ColorSelectListener
  implements ColorSelectLayout.OnColorSelectListener
{
  public static ChangeQuickRedirect patchRedirect;
  private final StoryBrushLayout layout;

  ColorSelectListener(StoryBrushLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public final void onColorSelected(int color)
  {
    if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, patchRedirect, false, 189603).isSupported) {
      return;
    }
    // Nothing is forwarded when a patch takes over the layout's step or the layout has no listener
    // yet, so picks made before a listener is set are dropped.
    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this.layout, StoryBrushLayout.patchRedirect, false, 189614).isSupported
        && this.layout.storyBrushListener != null) {
      this.layout.storyBrushListener.onColorChanged(color);
    }
  }
}
