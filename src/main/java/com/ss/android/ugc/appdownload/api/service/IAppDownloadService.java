package com.ss.android.ugc.appdownload.api.service;

/**
 * The app-download service (apps that ads offer), as the feed asks it: its queue of downloads in
 * order.
 */
public interface IAppDownloadService {
    TTDownloader getTTDownloader();

    interface TTDownloader {
        OrderDownloader getOrderDownloader();
    }

    /** Downloads the queued apps one after another once started. */
    interface OrderDownloader {
        void start();
    }
}
