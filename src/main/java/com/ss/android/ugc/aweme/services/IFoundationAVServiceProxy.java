package com.ss.android.ugc.aweme.services;

import com.ss.android.ugc.aweme.port.ShortVideoPluginService;

/**
 * The video tools' services as the host hands them through ServiceManager.
 */
public interface IFoundationAVServiceProxy {
    ShortVideoPluginService getShortVideoPluginService();
}
