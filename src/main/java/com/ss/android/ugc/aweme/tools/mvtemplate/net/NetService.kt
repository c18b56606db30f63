package com.ss.android.ugc.aweme.tools.mvtemplate.net

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.media.MaskFileData
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.MvAlgorithmResult
import com.ss.android.vesdk.VEMVAlgorithmConfig
import java.util.ArrayList

/**
 * Stand-in for the MV algorithm server (not rebuilt, as [MaskService]): it runs a template's
 * picture algorithms on the server, which cannot be reached here, so every request fails on the
 * main thread with no masks and no message, and the caller shows its own error.
 */
class NetService {
    private val handler = Handler(Looper.getMainLooper())

    fun requestAlgorithm(path: String, data: MvAlgorithmResult, callback: MvNetCallback) {
        handler.post { callback.onError(ArrayList(), "") }
    }

    fun requestAlgorithms(configs: VEMVAlgorithmConfig, callback: MvNetCallback) {
        handler.post { callback.onError(ArrayList(), "") }
    }
}
