package com.ss.android.ugc.aweme.shortvideo.edit;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.vesdk.VEListener;

/**
 * Both outcomes continue the same flow; only operationFailed differs.
 */
public final class VEVideoPublishEditActivity$2
    implements VEListener.k {
  public static ChangeQuickRedirect changeQuickRedirect;
  final VEVideoPublishEditActivity this$0;
  final boolean flag;
  final Intent intent;
  final EditSession publishRequest;

  VEVideoPublishEditActivity$2(VEVideoPublishEditActivity activity, boolean flag, Intent intent, EditSession editSession) {
    this.this$0 = activity;
    this.flag = flag;
    this.intent = intent;
    this.publishRequest = editSession;
  }

  @Override
  public final void a(int i) {
    if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, VEVideoPublishEditActivity$2.changeQuickRedirect, false, 174716).isSupported) {
      // Set before proceedAfterCallback so the next step sees the outcome.
      this.this$0.operationFailed = true;
      this.this$0.proceedAfterCallback(this.flag, this.intent, publishRequest);
    }
  }

  @Override
  public final void a() {
    if (!PatchProxy.proxy(new Object[0], this, VEVideoPublishEditActivity$2.changeQuickRedirect, false, 174717).isSupported) {
      this.this$0.operationFailed = false;
      this.this$0.proceedAfterCallback(this.flag, this.intent, publishRequest);
    }
  }
}
