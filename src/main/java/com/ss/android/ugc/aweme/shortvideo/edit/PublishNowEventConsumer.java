/*
 * RxJava Consumer that forwards each publish-now event to the activity's onPublishNowEvent when
 * PatchProxy does not handle the call.
 */
package com.ss.android.ugc.aweme.shortvideo.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

public final class PublishNowEventConsumer
    implements Consumer {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final VEVideoPublishEditActivity activity;

  PublishNowEventConsumer(VEVideoPublishEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object obj) {
    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 174685).isSupported) {
      return;
    }
    // Each value is cast to Unit, so a value of any other type makes this throw
    // ClassCastException.
    activity.onPublishNowEvent((Unit) obj);
  }
}
