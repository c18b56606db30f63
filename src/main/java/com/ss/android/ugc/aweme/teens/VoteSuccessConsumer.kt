/*
 * Adapts a VoteCallback to an RxJava success consumer, passing each non-null VoteResponse to
 * onSuccess; a null value is dropped.
 */
package com.ss.android.ugc.aweme.teens

import io.reactivex.functions.Consumer

class VoteSuccessConsumer(private val callback: VoteCallback): Consumer<VoteResponse> {
    override fun accept(t: VoteResponse?) {
        t?.run {
            callback.onSuccess(this)
        }
    }
}
