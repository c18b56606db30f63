/*
 * Handles a failed template download. It sets a fixed prepareFail message and logs the
 * import-status event with status 1, the error text and the source's value.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.ss.android.ugc.aweme.base.AnalyticsLogger
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.cut_ui.CutSource

internal class DownloadErrorHandler(
    private val model: MomentPrepareViewModel,
    private val cutSource: CutSource
) : Function1<String, Unit> {
    override fun invoke(errorMessage: String) {
        // The loader's own error text goes only to the analytics event, not to state.
        model.showError("downloadTemplate fail")
        AnalyticsLogger.logStatus(
            "moment_template_import_error_state",
            1,
            EventParamsBuilder.newBuilder()
                .appendParam("error_message", errorMessage)
                .appendParam("url", cutSource.value)
                .build()
        )
    }
}
