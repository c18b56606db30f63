/*
 * Builds two fixed arrays of default filter ids when the class loads, so the service manager must
 * already serve IFoundationAVServiceProxy by then. filterIdsPair holds 0 followed by the default,
 * and filterIdsSingle holds only the default.
 */
package com.ss.android.ugc.aweme.shortvideo.camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.port.ShortVideoPluginService;
import com.ss.android.ugc.aweme.services.IFoundationAVServiceProxy;

public final class DefaultFilterIds {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final int[] filterIdsPair;
  public static final int[] filterIdsSingle;

  static {
    // each array resolves the default id on its own
    int[] pair = new int[2];
    filterIdsPair = pair;
    pair[0] = 0;
    pair[1] = resolveDefaultFilterId();

    int[] single = new int[1];
    single[0] = resolveDefaultFilterId();
    filterIdsSingle = single;
  }

  private static int resolveDefaultFilterId() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 171497);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    ShortVideoPluginService plugin = ((IFoundationAVServiceProxy) ServiceManager.get().getService(IFoundationAVServiceProxy.class)).getShortVideoPluginService();
    if (plugin.getDefaultFilterId() != null) {
      return plugin.getDefaultFilterId();
    }
    // A non-null plugin id wins; otherwise the result is 0 when the plugin disables the default
    // filter, else the fixed id written here.
    return plugin.disablesDefaultFilter()? 0 : 2131886082;
  }
}
