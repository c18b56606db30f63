package com.ss.android.ugc.aweme.port.in;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.ui.component.vesdk.VesdkEnvironment;
import com.ss.android.vesdk.g;

public final class DefaultVesdkConfigProvider implements VesdkLoader.VesdkConfigProvider {
    public static ChangeQuickRedirect quickRedirect;
    private final VesdkEnvironment component;

    DefaultVesdkConfigProvider(VesdkEnvironment component) {
        this.component = component;
    }

    @Override
    public final g provideConfig() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 154652);
        if (proxy.isSupported) {
            return (g) proxy.result;
        }
        // A second patch point, keyed to VesdkLoader's redirect as a static call, can replace
        // building the config.
        VesdkEnvironment component = this.component;
        // Building the config can be patched through the loader's redirect.
        ChangeQuickRedirect loaderRedirect = VesdkLoader.quickRedirect;
        PatchProxyResult loaderProxy = PatchProxy.proxy(new Object[]{component}, null, loaderRedirect, true, 154661);
        if (loaderProxy.isSupported) {
            return (g) loaderProxy.result;
        }
        // A new config per call; c takes the secondary value and b the tertiary, so field letters
        // do not follow value order.
        g config = new g();
        config.a = component.getPrimaryValue();
        config.c = component.getSecondaryValue();
        config.b = component.getTertiaryValue();
        return config;
    }
}
