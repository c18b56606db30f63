package com.ss.android.ugc.aweme.port.`in`

import android.app.Activity
import android.content.Intent
import com.ss.android.ugc.aweme.common.ShareContext

/**
 * A share from another app into the tools: whether the media being edited came in through one
 * (its ShareContext came with it), and the answer given back to that app when the share ends.
 */
interface ShareService {
    fun isShareFlow(context: ShareContext?): Boolean

    /** Whether the shoot came in through a share: [isShareFlow]. */
    fun isShareContextValid(context: ShareContext?): Boolean = isShareFlow(context)

    fun sendShareResult(activity: Activity, context: ShareContext?, message: String, errorCode: Int)

    /** The answer is the activity's result: canceled, with the error code and message. */
    object Default : ShareService {
        override fun isShareFlow(context: ShareContext?): Boolean = context != null

        override fun sendShareResult(activity: Activity, context: ShareContext?, message: String, errorCode: Int) {
            activity.setResult(Activity.RESULT_CANCELED,
                Intent().putExtra("share_error_code", errorCode).putExtra("share_error_msg", message))
            activity.finish()
        }
    }
}
