package com.ss.android.ugc.aweme.tools.mvtemplate.net

import com.ss.android.ugc.aweme.media.MaskFileData
import java.util.ArrayList

/** The answer of [NetService]: the masks the algorithm server made, or those made so far and a message. */
interface MvNetCallback {
    fun onResult(result: ArrayList<MaskFileData>)

    fun onError(result: ArrayList<MaskFileData>, message: String)
}
