package com.ss.android.ugc.aweme.port.`in`

import android.app.Application

/**
 * The camera tools' entry to the host: the application they run in.
 */
object CameraClient {
    @JvmStatic
    fun getApplication(): Application = AppServices.getApplication()

    @JvmStatic
    fun getServiceProvider(): CameraServiceProvider = CameraServiceProvider
}
