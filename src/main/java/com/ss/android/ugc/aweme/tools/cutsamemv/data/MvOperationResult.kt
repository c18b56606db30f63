package com.ss.android.ugc.aweme.tools.cutsamemv.data

import com.google.gson.annotations.SerializedName

/**
 * The answer to collecting a template or counting its use: result code 0 is success.
 */
class MvOperationResult {
    @SerializedName("status_code")
    val resultCode: Int = 0
}
