/*
 * Kotlin function object that configures an EffectPlatformBuilder by setting its cache directory
 * to EffectStickerLoader.cacheDir. One stateless INSTANCE is shared. invoke passes two patch
 * checks, its own and one registered on EffectStickerLoader, before it touches the builder.
 */
package com.ss.android.ugc.aweme.shortvideo.util2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.services.effectplatform.EffectPlatformBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CacheDirInitializer implements Function1 {
  public static ChangeQuickRedirect patchRedirect;
  static final Function1
          INSTANCE = new CacheDirInitializer();

  private CacheDirInitializer() {}

  @Override
  public final Object invoke(Object arg) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{arg}, this, patchRedirect, false, 182498);
    if (result.isSupported) {
      return result.result;
    } else {
      // The argument must be an EffectPlatformBuilder; any other type fails this cast with
      // ClassCastException.
      EffectPlatformBuilder builder = (EffectPlatformBuilder) arg;
      PatchProxyResult loaderResult = PatchProxy.proxy(
              new Object[]{builder},
              null,
              EffectStickerLoader.patchRedirect,
              true,
              182528);
      if (loaderResult.isSupported) {
        return (Unit) loaderResult.result;
      } else {
        builder.setCacheDir(EffectStickerLoader.cacheDir);
        return null;
      }
    }
  }
}
