package com.ss.android.ugc.aweme.commerce.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Base of the shop answers: the server's status code (0: success) and its message.
 */
open class BaseModel : Serializable {
    @SerializedName("status_code")
    var statusCode: Int = 0

    @SerializedName("status_msg")
    var statusMsg: String? = null
}
