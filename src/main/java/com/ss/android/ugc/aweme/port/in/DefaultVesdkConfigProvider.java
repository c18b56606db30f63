/*
 * Supplies the VE SDK init config for VesdkLoader by copying three values from the
 * VesdkEnvironment it was built with into a fresh VEInitConfig. Two patch redirects are consulted
 * first, its own and then the loader's, and either one can return a config in place of the built
 * one.
 */
package com.ss.android.ugc.aweme.port.in;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.shortvideo.ui.component.vesdk.VesdkEnvironment;
import com.ss.android.vesdk.VEInitConfig;

public final class DefaultVesdkConfigProvider implements VesdkLoader.VesdkConfigProvider {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The getters are read on each provideConfig call, so later configs reflect the environment's
     * values at that moment.
     */
    private final VesdkEnvironment component;

    DefaultVesdkConfigProvider(VesdkEnvironment component) {
        this.component = component;
    }

    @Override
    public final VEInitConfig provideConfig() {
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 154652);
        if (proxy.isSupported) {
            return (VEInitConfig) proxy.result;
        }
        VesdkEnvironment component = this.component;
        // Building the config can be patched through the loader's redirect.
        ChangeQuickRedirect loaderRedirect = VesdkLoader.quickRedirect;
        PatchProxyResult loaderProxy = PatchProxy.proxy(new Object[]{component}, null, loaderRedirect, true, 154661);
        if (loaderProxy.isSupported) {
            return (VEInitConfig) loaderProxy.result;
        }
        // A new config per call.
        VEInitConfig config = new VEInitConfig();
        // The primary value becomes the workspace, the secondary value the model directory and the
        // tertiary value the resource directory. Each is assigned as returned, null included.
        config.workspace = component.getPrimaryValue();
        config.modelDir = component.getSecondaryValue();
        config.resourceDir = component.getTertiaryValue();
        return config;
    }
}
