package com.ss.android.ugc.cut_downloader

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

/**
 * The download service that CutDownloader binds ("com.ss.android.ugc.cut_downloader.DOWNLOAD"):
 * it takes the callback and starts the downloads by key. A service of this process hands its Stub
 * as the binder.
 */
interface DownloadService : IInterface {
    fun registerCallback(callback: DownloadListener.DownloadCallback)

    fun startDownload(key: String)

    abstract class Stub : Binder(), DownloadService {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            const val DESCRIPTOR = "com.ss.android.ugc.cut_downloader.DownloadService"

            /** The service behind a binder of this process; null for any other. */
            @JvmStatic
            fun asInterface(binder: IBinder?): DownloadService? =
                binder?.queryLocalInterface(DESCRIPTOR) as? DownloadService
        }
    }
}
