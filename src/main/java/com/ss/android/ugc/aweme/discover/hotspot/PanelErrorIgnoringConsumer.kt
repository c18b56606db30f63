package com.ss.android.ugc.aweme.discover.hotspot

import io.reactivex.functions.Consumer

/** Ignores errors of the delayed slide unlock. */
internal object PanelErrorIgnoringConsumer : Consumer<Throwable> { override fun accept(it: Throwable) {} }
