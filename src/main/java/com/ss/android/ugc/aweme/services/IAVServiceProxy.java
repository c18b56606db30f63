package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.port.in.ApplicationService;
import com.ss.android.ugc.aweme.port.in.NetworkService;

/**
 * The host's services as the tools reach them through the service proxy.
 */
public interface IAVServiceProxy {
    ApplicationService getApplicationService();

    NetworkService getNetworkService();

    MainAwemeService getMainAwemeService();
}
