package com.ss.android.ugc.aweme.initializer;

import com.ss.android.ugc.aweme.port.in.AppServices;
import com.ss.android.ugc.aweme.port.in.ApplicationService;
import com.ss.android.ugc.aweme.port.in.NetworkService;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;

/**
 * The service proxy: it hands out the services that {@link AppServices} holds.
 */
public final class AVServiceProxyImpl implements IAVServiceProxy {
    private static final AVServiceProxyImpl INSTANCE = new AVServiceProxyImpl();

    private final com.ss.android.ugc.aweme.services.MainAwemeService mainAwemeService = new com.ss.android.ugc.aweme.services.MainAwemeService();

    private AVServiceProxyImpl() {
    }

    /** The flag says whether a plugin may be loaded for it; the proxy is built in here. */
    public static IAVServiceProxy createIAVServiceProxybyMonsterPlugin(boolean allowPlugin) {
        return INSTANCE;
    }

    @Override
    public ApplicationService getApplicationService() {
        return AppServices.get().getApplicationService();
    }

    @Override
    public NetworkService getNetworkService() {
        return AppServices.get().getNetworkService();
    }

    @Override
    public com.ss.android.ugc.aweme.services.MainAwemeService getMainAwemeService() {
        return mainAwemeService;
    }
}
