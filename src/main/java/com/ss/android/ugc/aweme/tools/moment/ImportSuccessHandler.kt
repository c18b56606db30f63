/*
 * Receives a downloaded template's media items and text metadata. It stores them together as
 * templateContent, sets progress to 70 and logs the import-status event with status 0 and the
 * source's value.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.ss.android.ugc.aweme.base.AnalyticsLogger
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.MediaItem

internal class ImportSuccessHandler(
    private val model: MomentPrepareViewModel,
    private val cutSource: CutSource
) : Function2<List<MediaItem>, List<CompressResultMeta>, Unit> {
    override fun invoke(mediaList: List<MediaItem>, textList: List<CompressResultMeta>) {
        model.setState {
            copy(templateContent = Pair(mediaList, textList))
        }
        model.updateProgress(70)
        // DownloadErrorHandler logs the same event name; the 0 here and its 1 tell success from
        // failure.
        AnalyticsLogger.logStatus(
            "moment_template_import_error_state",
            0,
            EventParamsBuilder.newBuilder().appendParam("url", cutSource.value).build()
        )
    }
}
