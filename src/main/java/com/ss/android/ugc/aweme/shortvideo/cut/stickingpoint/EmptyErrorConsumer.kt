/*
 * RxJava error consumer that silently discards every Throwable it receives.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint

import io.reactivex.functions.Consumer

internal object EmptyErrorConsumer : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
    }
}
