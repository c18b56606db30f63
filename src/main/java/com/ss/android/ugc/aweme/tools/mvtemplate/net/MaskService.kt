package com.ss.android.ugc.aweme.tools.mvtemplate.net

import android.os.Handler
import android.os.Looper
import com.ss.android.ugc.aweme.mask.MaskResult
import com.ss.android.ugc.aweme.tools.mvtemplate.preview.MvAlgorithmResult
import java.util.ArrayList

/**
 * Stand-in for the MV algorithm server (not rebuilt: it runs a template's picture algorithms,
 * such as segmentation, on the server). It cannot be reached here, so every request fails on the
 * main thread with no masks and no message, and the caller shows its own error.
 */
class MaskService {
    private val handler = Handler(Looper.getMainLooper())

    fun requestMask(path: String, data: MvAlgorithmResult, callback: MaskResultCallback) {
        handler.post { callback.onSaveFailure(ArrayList<MaskResult>(), "") }
    }
}
