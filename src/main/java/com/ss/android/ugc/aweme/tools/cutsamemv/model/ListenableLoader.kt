/*
 * Base class for paged loaders. Subclasses implement refresh, loadMore and release, and report
 * every result through dispatchEvent.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

abstract class ListenableLoader {

    val listeners = ArrayList<LoadEventListener>()

    var item: MvItem? = null

    abstract fun refresh()

    abstract fun loadMore()

    /**
     * Calls each listener synchronously on the caller's thread, in the order they were added.
     * addListener does not check for duplicates, so a listener added twice gets every event twice.
     */
    fun dispatchEvent(event: LoadResultEvent) {
        if (PatchProxy.proxy(arrayOf<Any>(event), this, quickRedirect, false, 194011).isSupported) {
            return
        }
        listeners.forEach {
            it.onLoadResult(event)
        }
    }

    fun addListener(listener: LoadEventListener) {
        if (PatchProxy.proxy(arrayOf<Any>(listener), this, quickRedirect, false, 194014).isSupported) {
            return
        }
        this.listeners.add(listener)
    }

    abstract fun release()

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
