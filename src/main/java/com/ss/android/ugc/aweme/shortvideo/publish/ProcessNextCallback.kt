package com.ss.android.ugc.aweme.shortvideo.publish

import java.util.concurrent.atomic.AtomicInteger

/**
 * Ends one photo's save: a saved photo joins the results, and the saver goes on to the next.
 */
class ProcessNextCallback(
        private val saver: PhotoSaver,
        private val results: ArrayList<PhotoSaver.PhotoData>,
        private val data: PhotoSaver.PhotoData,
        private val counter: AtomicInteger,
        private val list: List<PhotoSaver.PhotoData>
) : (Boolean) -> Unit {

    override fun invoke(saved: Boolean) {
        if (saved) {
            results.add(data)
        }
        counter.incrementAndGet()
        saver.processNext(list, counter, results)
    }
}
