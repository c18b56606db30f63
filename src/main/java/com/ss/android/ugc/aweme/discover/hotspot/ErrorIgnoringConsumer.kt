package com.ss.android.ugc.aweme.discover.hotspot

import io.reactivex.functions.Consumer

/** Ignores any error it receives. */
internal object ErrorIgnoringConsumer : Consumer<Throwable> { override fun accept(it: Throwable) {} }
