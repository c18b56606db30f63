package com.ss.android.ugc.aweme.shortvideo.edit;

import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.asve.editor.VideoEditor;

/**
 * Forwards each editor value to onEditorChanged; values must be VideoEditor instances.
 */
public final class VEVideoPublishEditActivity$$Lambda$5
    implements Observer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VEVideoPublishEditActivity activity;

  VEVideoPublishEditActivity$$Lambda$5(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174710).isSupported) {
      return;
    }
    activity.onEditorChanged((VideoEditor) obj);
  }
}
