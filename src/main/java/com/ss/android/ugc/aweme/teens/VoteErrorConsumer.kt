/*
 * Adapts a VoteCallback to an RxJava error consumer, passing each non-null throwable to onError
 * and dropping null.
 */
package com.ss.android.ugc.aweme.teens

import io.reactivex.functions.Consumer

class VoteErrorConsumer(private val callback: VoteCallback): Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        t?.run {
            callback.onError(this)
        }
    }
}
