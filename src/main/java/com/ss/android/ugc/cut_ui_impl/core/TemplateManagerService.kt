package com.ss.android.ugc.cut_ui_impl.core

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_downloader.CutDownloader
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.core.ITemplateCallback
import com.ss.android.ugc.cut_ui.core.ITemplateManager
import com.ss.android.ugc.cut_ui.core.ITemplateSession
import com.ss.android.ugc.cut_ui_impl.fetcher.NetworkFetcherAdapter
import com.ss.android.ugc.logging.Logger

/**
 * The app's template manager (action [SourceLoader.ACTION]): the pages that open a template bind it
 * and open their cut source as a session.
 */
class TemplateManagerService : Service() {
    private val manager by lazy { TemplateManager(applicationContext) }

    override fun onBind(intent: Intent?): IBinder = manager
}

/**
 * Opens each cut source as a [TemplateSource] of the template engine, its network files fetched
 * through the cut downloader, as the cut-same export does.
 */
class TemplateManager(private val context: Context) : ITemplateManager.ITemplateManagerStub() {
    /** Loggers of the pages bound to this manager. */
    val loggers = ArrayList<Logger>()

    override fun openSession(source: CutSource, tag: String?): ITemplateSession =
        TemplateSession(TemplateSource(context, source, null, tag).apply {
            setNetworkFileFetcher(NetworkFetcherAdapter(CutDownloader(context)))
        })

    override fun registerCallback(callback: Logger) {
        loggers.add(callback)
    }
}

/**
 * One opened template: the engine's [source], prepared once, as soon as a caller listens (the
 * compress page only listens) or asks for it.
 */
class TemplateSession(val source: TemplateSource) : ITemplateSession.ITemplateSessionStub() {
    private var started = false

    override fun setCallback(callback: ITemplateCallback) {
        source.setCallback(callback)
        prepareAsync()
    }

    override fun prepareAsync() {
        if (started) return
        started = true
        source.prepareAsync()
    }
}
