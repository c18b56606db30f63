package com.ss.android.ugc.aweme.shortvideo.cut

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Finds, off the main thread, where an audio segment starts inside its source, and reports the
 * start time (ms) or the failure on the main thread. A disposed job reports nothing more.
 */
class SegmentJob(
    private val onFound: (Int) -> Unit,
    private val onFailed: (Throwable) -> Unit
) {
    private var disposable: Disposable? = null

    @Volatile
    var isDisposed = false
        private set

    fun start(sourcePath: String, startOffset: Int, audioPath: String, offset: Int, limit: Int) {
        disposable = Observable.create(AudioStartSubscriber(this, sourcePath, startOffset, audioPath, offset, limit))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProgressConsumer(this), ErrorConsumer(this))
    }

    fun dispose() {
        isDisposed = true
        disposable?.dispose()
    }

    fun onSuccess(startTime: Int) {
        if (!isDisposed) onFound(startTime)
    }

    fun onError(error: Throwable) {
        if (!isDisposed) onFailed(error)
    }
}
