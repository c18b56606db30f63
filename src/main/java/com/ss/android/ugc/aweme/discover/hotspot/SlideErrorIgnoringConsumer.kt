package com.ss.android.ugc.aweme.discover.hotspot

import io.reactivex.functions.Consumer

/** Ignores errors of the delayed holder update. */
internal object SlideErrorIgnoringConsumer : Consumer<Throwable> { override fun accept(it: Throwable) {} }
