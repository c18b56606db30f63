package com.ss.android.ugc.aweme.port.`in`

import android.app.Application
import com.google.gson.Gson
import com.ss.android.ugc.aweme.property.ExperimentManager
import com.ss.android.ugc.aweme.shortvideo.ui.component.camera.CameraHost
import com.ss.android.ugc.aweme.shortvideo.ui.component.vesdk.VesdkEnvironment
import com.ss.android.vesdk.VEInitConfig
import com.zendebex.effectsdk.ResourceFinder

/** What the VE SDK is set up with, as VesdkLoader gathers it. */
class VesdkInitParams(
    val environment: VesdkEnvironment,
    val application: Application,
    val cameraHost: CameraHost,
    val gson: Gson,
    val settings: ExperimentManager,
    val resourceFinder: ResourceFinder,
    val isLargeDevice: Boolean,
    val config: VEInitConfig
)
