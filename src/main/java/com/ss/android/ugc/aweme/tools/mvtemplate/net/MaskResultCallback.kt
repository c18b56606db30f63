package com.ss.android.ugc.aweme.tools.mvtemplate.net

import com.ss.android.ugc.aweme.mask.MaskResult
import java.util.ArrayList

/** The answer to [MaskService.requestMask]: the masks made, or those made so far and a message. */
interface MaskResultCallback {
    fun onSaveSuccess(list: ArrayList<MaskResult>)

    fun onSaveFailure(list: ArrayList<MaskResult>, message: String)
}
