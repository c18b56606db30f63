/*
 * Handles any error from the moment-template query chain by setting a fixed prepareFail message
 * and writing a debug log line.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.ss.android.ugc.aweme.shortvideo.util2.LogUtils
import io.reactivex.functions.Consumer

internal class TemplateErrorConsumer(
    private val model: MomentPrepareViewModel,
    private val templateId: String
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        model.showError("get tim fail")
        LogUtils.logDebug("Moments, prepareMomentTemplate error")
    }
}
