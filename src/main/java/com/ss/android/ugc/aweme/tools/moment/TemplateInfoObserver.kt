/*
 * Observes the template-detail request on the main thread. An item that passes isSuccess is stored
 * as templateItem, progress goes to 30, and a status-0 event is logged. A failing item or a stream
 * error sets prepareFail and logs status 1 with the stack trace and template id.
 */
package com.ss.android.ugc.aweme.tools.moment

import com.facebook.common.internal.Throwables
import com.ss.android.ugc.aweme.base.AnalyticsLogger
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class TemplateInfoObserver(
    private val model: MomentPrepareViewModel,
    private val templateId: String
) : Observer<MvItem> {
    override fun onError(e: Throwable) {
        model.showError("getTemplateInfo fail")
        AnalyticsLogger.logStatus(
            "moment_template_info_error_state",
            1,
            EventParamsBuilder.newBuilder()
                .appendParam("exception", Throwables.getStackTraceAsString(e))
                .appendParam("template_id", templateId)
                .build()
        )
    }

    override fun onSubscribe(d: Disposable) {
        // Replaces whatever disposables held with a new composite holding only this subscription,
        // so release can cancel the request.
        model.disposables = CompositeDisposable(d)
    }

    override fun onComplete() {
    }

    override fun onNext(item: MvItem) {
        // Items that fail isSuccess are reported through onError, so bad items and stream errors
        // share one message and one event.
        if (!item.isSuccess()) {
            onError(IllegalStateException("error type:${item.errorType}"))
            return
        }
        model.setState {
            copy(templateItem = item)
        }
        model.updateProgress(30)
        AnalyticsLogger.logStatus(
            "moment_template_info_error_state",
            0,
            EventParamsBuilder.newBuilder().appendParam("template_id", templateId).build()
        )
    }
}
