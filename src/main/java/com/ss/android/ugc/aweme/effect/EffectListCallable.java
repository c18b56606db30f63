/*
 * Callable that copies two raw resources into ShortVideoDirs.resourceDir and returns null. Its
 * single INSTANCE holds no state, so the same object serves every caller.
 */
package com.ss.android.ugc.aweme.effect;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoDirs;
import com.ss.android.ugc.tools.utils.FileUtils2;

import java.util.concurrent.Callable;

public final class EffectListCallable implements Callable {
  public static ChangeQuickRedirect patchRedirect;
  
  static final Callable INSTANCE = new EffectListCallable();
  
  private EffectListCallable() {}
  
  @Override
  public final Object call() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 92602);
    if (patchProxyResult.isSupported)
      return patchProxyResult.result; 
    // A patch registered on EffectModelFactory's redirect can also take over the copy step and
    // return its own result in place of null.
    PatchProxyResult factoryProxyResult = PatchProxy.proxy(new Object[0], null, EffectModelFactory.patchRedirect, true, 92609);
    if (factoryProxyResult.isSupported)
      return factoryProxyResult.result; 
    Application application = AppServices.getApplication();
    // Both resources go to the same directory in this order. Because the return value is always
    // null, callers learn only that the copies finished.
    FileUtils2.copyRawResource(application, 2131886095, ShortVideoDirs.resourceDir);
    FileUtils2.copyRawResource(application, 2131886103, ShortVideoDirs.resourceDir);
    return null;
  }
}
