/*
 * Handles a tap on the cancel view by recording the click and then resetting the brush layout,
 * unless a patch proxy takes over either step.
 */
package com.ss.android.ugc.aweme.story.shootvideo.brushsticker.view;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  private final StoryBrushLayout layout;

  CancelClickListener(StoryBrushLayout layout)
  {
    this.layout = layout;
  }

  @Override
  public final void onClick(View view)
  {
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 189601).isSupported) {
      return;
    }

    // The click is recorded before the reset, so it is counted even when a patch replaces the
    // layout's handling.
    ClickAgent.onClick(view);
    if (!PatchProxy.proxy(new Object[]{view}, this.layout, StoryBrushLayout.patchRedirect, false, 189613).isSupported) {
      this.layout.reset();
    }
  }
}
