/*
 * Handles the result of adding or removing one MvItem. On a zero resultCode it sets an ADD or
 * REMOVE LoadResultEvent holding just that item on the cache's LiveData, records the change with
 * MvDetailCollector and calls back true. Any other code, or an error, calls back false.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvOperationResult
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadResultEvent
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadType
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MvSelectionObserver(private val isAdd: Boolean,
                          private val item: MvItem,
                          private val callback: (Boolean) -> Unit) :
    Observer<MvOperationResult> {

    override fun onComplete() {
        // do nothing
    }

    override fun onSubscribe(d: Disposable) {
        // do nothing
    }

    override fun onNext(t: MvOperationResult) {
        if (t.resultCode == 0) {
            if (isAdd) {
                CutSameMvCache.getLiveData()?.value = LoadResultEvent(LoadType.ADD, listOf(item))
            } else {
                CutSameMvCache.getLiveData()?.value = LoadResultEvent(LoadType.REMOVE, listOf(item))
            }
            MvDetailCollector.collect(item.id, isAdd)
            callback(true)
        } else {
            callback(false)
        }
        // Reported as true whenever a result arrives, even with a nonzero resultCode; only onError
        // reports false, along with the throwable.
        MvLogger.report(true, item = item)
    }

    override fun onError(e: Throwable) {
        callback(false)
        MvLogger.report(false, item = item, error = e)
    }
}
