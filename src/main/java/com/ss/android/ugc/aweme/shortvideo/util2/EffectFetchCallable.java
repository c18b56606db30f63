/*
 * Callable that holds an effect id, a context and a TaskCompletionSource, and when run passes all
 * three to EffectStickerLoader.fetchEffect and returns its result. The values are fixed at
 * construction, so an instance always fetches the same effect. Any exception from fetchEffect
 * propagates out of call.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import bolts.TaskCompletionSource;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.Callable;

public final class EffectFetchCallable implements Callable {
  public static ChangeQuickRedirect patchRedirect;
  private final String effectId;
  private final Context context;
  private final TaskCompletionSource taskSource;

  EffectFetchCallable(String effectId, Context context, TaskCompletionSource taskSource) {
    this.effectId = effectId;
    this.context = context;
    this.taskSource = taskSource;
  }

  @Override
  public final Object call() throws Exception {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 182497);
    if (result.isSupported) {
      return result.result;
    } else {
      return EffectStickerLoader.fetchEffect(effectId, context, taskSource);
    }
  }
}
