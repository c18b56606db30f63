package com.ss.android.ugc.aweme.photomovie.edit.music;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.bp.music.MusicResult;

import kotlin.jvm.functions.Function1;

/**
 * Bridges the chooser's Kotlin callback to handleMusicResult on the module.
 */
public final class MusicResultCallback implements Function1 {

  public static ChangeQuickRedirect changeQuickRedirect;
  private final PhotoMovieMusicModule module;

  MusicResultCallback(PhotoMovieMusicModule module) {
    this.module = module;
  }

  @Override
  public final Object invoke(Object obj) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 148072);
    if (result.isSupported) {
      return result.result;
    }
    // The argument must be a MusicResult, or the cast throws. The result is whatever
    // handleMusicResult returns, which is null.
    return module.handleMusicResult((MusicResult) obj);
  }
}
