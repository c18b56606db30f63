/*
 * Runnable that asks the cover activity's fragment lifecycle callbacks to show the given
 * VEChooseVideoCoverFragment, so that call can be deferred by posting this object. Both references
 * are fixed at construction. The call is skipped when the patch hook is supported.
 */
package com.ss.android.ugc.aweme.shortvideo.vechoosecover;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.shortvideo.cover.VEChooseVideoCoverFragment;

public final class ShowCoverFragmentRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;

  private final ChooseCoverActivity.ChooseVideoCoverFragmentLifecycleCallbacks callbacks;
  private final VEChooseVideoCoverFragment fragment;

  ShowCoverFragmentRunnable(
      ChooseCoverActivity.ChooseVideoCoverFragmentLifecycleCallbacks callbacks,
      VEChooseVideoCoverFragment fragment) {
    this.callbacks = callbacks;
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 182938).isSupported) {
      return;
    } else {
      callbacks.showCover(fragment);
    }
  }
}
