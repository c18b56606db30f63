/*
 * Cycles the brush size on each tap of the size button, updating the layout's level, the button
 * image and the layout's brush listener together.
 */
package com.ss.android.ugc.aweme.story.shootvideo.brushsticker.view;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrushSizeClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  private final StoryBrushLayout layout;

  BrushSizeClickListener(StoryBrushLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public void onClick(View view)
  {
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 189602).isSupported) {
      return;
    }

    ClickAgent.onClick(view);

    // The two nested proxy checks let a patch replace the layout's click handling or its size step
    // before the inline body runs.
    if (!PatchProxy.proxy(new Object[]{view}, layout, StoryBrushLayout.patchRedirect, false, 189612).isSupported) {
      if (!PatchProxy.proxy(new Object[0], layout, StoryBrushLayout.patchRedirect, false, 189611).isSupported) {
        // Step to the next brush size: 16 -> 32 -> 8 -> 16
        if (layout.brushSizeLevel == 2) {
          layout.brushSizeLevel = 1;
          layout.brushSizeButton.setImageResource(2130842166);
          // With no listener set, only the level and the image change.
          if (layout.storyBrushListener != null) {
            layout.storyBrushListener.onBrushSizeChanged(32.0F);
          }
        } else if (layout.brushSizeLevel == 3) {
          layout.brushSizeLevel = 2;
          layout.brushSizeButton.setImageResource(2130842168);
          if (layout.storyBrushListener != null) {
            layout.storyBrushListener.onBrushSizeChanged(16.0F);
          }
        } else if (layout.brushSizeLevel == 1) {
          layout.brushSizeLevel = 3;
          layout.brushSizeButton.setImageResource(2130842167);
          if (layout.storyBrushListener != null) {
            layout.storyBrushListener.onBrushSizeChanged(8.0F);
          }
        }
      }
    }
  }
}
