package com.ss.android.ugc.gamora.recorder.satcamera

import com.bytedance.als.ComponentApi

/** The sat camera component's api, under which the record registrar binds it. */
interface RecordSatCameraView : ComponentApi
