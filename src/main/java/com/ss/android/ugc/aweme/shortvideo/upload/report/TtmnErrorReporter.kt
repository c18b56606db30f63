/*
 * Logs the message at level 3 under the "ttmn" tag, but only for code 100 and a non-empty message;
 * anything else is dropped.
 */
package com.ss.android.ugc.aweme.shortvideo.upload.report

import android.text.TextUtils
import com.ss.android.ugc.aweme.br.util.Logger

object TtmnErrorReporter {
    @JvmStatic
    fun report(code: Int, msg: String?) {
        if (code != 100) {
            return
        }
        if (!TextUtils.isEmpty(msg)) {
            Logger.log(3, "ttmn", msg)
        }
    }
}
