package com.ss.ugc.effectplatform.fetcher

/**
 * One progress update of a download, handed to the fetcher's listener when it runs.
 */
class FetchTask(private val fetcher: EffectFetcher, private val progress: Int, private val size: Long) : Runnable {
    override fun run() {
        fetcher.listener?.onProgress(progress, size)
    }
}
