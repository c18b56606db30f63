/*
 * Supplies error helpers for reactive pipelines: two private consumers discard every throwable,
 * and a callable creates a new IllegalArgumentException reading index out of bounds.
 */
package com.ss.android.ugc.aweme.feed.story.repository

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class StoryRepository {
}
private object ErrorDiscardingConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}

}

private object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}

}

object IndexOutOfBoundsErrorCallable : Callable<IllegalArgumentException> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun call(): IllegalArgumentException {
        // Robust hot-patch redirect
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 103662)
        if (result.isSupported) {
            // When a patch handles the call, its result is returned instead, and the as cast
            // throws if that result is not an IllegalArgumentException.
            return result.result as IllegalArgumentException
        }

        return IllegalArgumentException("index out of bounds")
    }

}
