/*
 * Callable that binds an EffectPlatform to the lifecycle of the given context when that context is
 * a LifecycleOwner. After its own patch check it consults a second hook registered on
 * EffectStickerLoader. The body returns null as its Void result, and the hook's result is returned
 * when that hook is supported.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform;

import java.util.concurrent.Callable;

public final class LifecycleFetchCallable implements Callable {
  public static ChangeQuickRedirect patchRedirect;
  private final Context context;
  private final EffectPlatform effectPlatform;

  LifecycleFetchCallable(Context context, EffectPlatform effectPlatform) {
    this.context = context;
    this.effectPlatform = effectPlatform;
  }

  @Override
  public final Object call() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 182496);
    if (result.isSupported) {
      return result.result;
    } else {
      PatchProxyResult loaderResult = PatchProxy.proxy(
              new Object[]{context, effectPlatform},
              null,
              EffectStickerLoader.patchRedirect,
              true,
              182526);
      if (loaderResult.isSupported) {
        return (Void) loaderResult.result;
      } else {
        // A context that is not a LifecycleOwner is skipped without error, and the platform stays
        // unattached.
        if (context instanceof LifecycleOwner) {
          effectPlatform.attachLifecycle((LifecycleOwner) context);
        }

        return null;
      }
    }
  }
}
