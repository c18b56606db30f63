package com.ss.android.ugc.appdownload.impl;

import com.ss.android.ugc.appdownload.api.service.IAppDownloadService;

/**
 * Stand-in for the app-download service, which serves ads (not part of this program): nothing is
 * ever queued, so starting the queue only marks it started.
 */
public final class AppDownloadServiceImpl implements IAppDownloadService, IAppDownloadService.TTDownloader, IAppDownloadService.OrderDownloader {
    private static final AppDownloadServiceImpl INSTANCE = new AppDownloadServiceImpl();
    private boolean started;

    public static Object createIAppDownloadServicebyMonsterPlugin(boolean allowNull) {
        return INSTANCE;
    }

    @Override
    public TTDownloader getTTDownloader() {
        return this;
    }

    @Override
    public OrderDownloader getOrderDownloader() {
        return this;
    }

    @Override
    public void start() {
        this.started = true;
    }

    public boolean isStarted() {
        return this.started;
    }
}
