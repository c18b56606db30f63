/*
 * Adapts an RxJava Observer of DetailResponse to two lambdas: each onNext value goes to onResponse
 * and an error goes to onFailure. Subscription and completion are ignored, so the Disposable is
 * never kept.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import com.ss.android.ugc.aweme.tools.cutsamemv.data.DetailResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class MvResponseObserver(private val onResponse: (DetailResponse) -> Unit,
                         private val onFailure: (Throwable) -> Unit)
    : Observer<DetailResponse> {

    override fun onComplete() {
        // do nothing
    }

    override fun onSubscribe(d: Disposable) {
        // do nothing
    }

    override fun onNext(response: DetailResponse) {
        onResponse(response)
    }

    override fun onError(e: Throwable) {
        onFailure(e)
    }
}
