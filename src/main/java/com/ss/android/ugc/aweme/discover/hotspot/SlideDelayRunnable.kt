/*
 * Runs independent steps against the fragment reached through the slide callback: a timed holder
 * flash when trending is not showing, a one-second slide lock for non-live awemes, dismissal on
 * long runs, and panel scrolling. The two timers' disposables go into the callback's refs so other
 * code can cancel them.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/** Toggles the primary holder after a delay, locks sliding for a second and scrolls the slide panel to the item. */
internal class SlideDelayRunnable(
    private val callback: SlideCallbackLambda,
    private val isLong: Boolean,
    private val item: HotSearchItem
) : Runnable {
    override fun run() {
        if (!callback.fragment.isTrendingShowing()) {
            // The holder is shown now and hidden on the main thread after 1200 ms for a long run
            // or 300 ms otherwise; the hide is skipped if the fragment has lost its context.
            callback.fragment.primaryHolder.setVisible(true, false)
            callback.itemRef.element = Observable.just("")
                .delay(if (isLong) 1200 else 300, TimeUnit.MILLISECONDS)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { s: String? ->
                        if (callback.fragment.context != null) callback.fragment.primaryHolder.setVisible(false, true)
                    },
                    SlideErrorIgnoringConsumer
                )
        }
        val aweme = callback.fragment.currentAweme()
        // A null aweme counts as not live, so sliding is locked for it as well.
        if (aweme?.isLive != true) {
            callback.fragment.setSlideLock(true)
            callback.slideRef.element = Observable.just("")
                .delay(1000, TimeUnit.MILLISECONDS)!!
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { s: String? -> callback.fragment.setSlideLock(false) },
                    PanelErrorIgnoringConsumer
                )
        }
        if (isLong) {
            callback.fragment.dismissSlide()
        }
        callback.fragment.slidePanel?.scrollIntoViewIfNeeded(item.getWord())
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
