/*
 * Handles a MergedTemplateListResponse for a CutsameMvLoader, writing paging state back into that
 * loader and notifying its listeners. On status 0 it converts the templates and stores the cursor,
 * extraInfo and more-flag on the loader. It then either appends the items to loader.items (when
 * isAppend is set) or dispatches them as an event. A bad status always dispatches an empty event,
 * while an error during an append is dropped silently. Timing is recorded only for the first page,
 * judged by the loader's page before the update.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.os.SystemClock
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutsameMvTracker
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MergedTemplateListResponse
import com.ss.android.ugc.aweme.tools.cutsamemv.extension.MvClipConverter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * startTime must come from SystemClock.uptimeMillis, because elapsed time is measured against that
 * clock.
 */
class CutsameLoadObserver(private val loader: CutsameMvLoader,
                          private val loadType: LoadType,
                          private val startTime: Long,
                          private val isAppend: Boolean) : Observer<MergedTemplateListResponse> {

    override fun onComplete() {

    }

    override fun onNext(response: MergedTemplateListResponse) {
        if (PatchProxy.proxy(arrayOf<Any>(response), this, quickRedirect, false, 193999).isSupported) {
            return
        }
        if (response.statusCode == 0) {
            // Uses the same conversion as CutsameFeedLoader. A missing ulikeInfo or mvData for the
            // chosen branch throws.
            val items = response.templateList.map {
                if (CutSameMvManager.isEnabledFlag(it.templateType)) {
                    it.ulikeInfo!!.toMvItem()
                } else {
                    MvClipConverter.convert(it.mvData!!, it.urlPrefix)
                }
            }
            // Saved before page is overwritten with the cursor, so the timing check below can
            // still tell whether this reply was for page 0.
            val oldPage = loader.page
            loader.page = response.cursor
            loader.extraInfo = response.extraInfo
            loader.hasMore = response.hasMore == 1
            // No event is sent for appended items.
            if (isAppend) {
                loader.items.addAll(items)
            } else {
                loader.dispatchEvent(LoadResultEvent(loadType, items, loader.hasMore))
            }
            if (oldPage == 0) {
                CutsameMvTracker.track(loader.mvItem.key, true, SystemClock.uptimeMillis() - startTime)
            }
            MvLogger.log(true, loader.mvItem, response.statusCode)
        } else {
            // Unlike onError, a bad status dispatches an empty event even when appending.
            val reason = if (loader.page > 0) EmptyReason.NONE else EmptyReason.FIRST_LOAD_FAIL
            loader.dispatchEvent(LoadResultEvent(loadType, emptyList(), true, false, reason))
            MvLogger.log(false, loader.mvItem, response.statusCode, Exception(response.statusMsg))
            if (loader.page == 0) {
                CutsameMvTracker.track(loader.mvItem.key, false, SystemClock.uptimeMillis() - startTime)
            }
        }
    }

    override fun onError(e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(e), this, quickRedirect, false, 194000).isSupported) {
            return
        }
        // An append that fails with an error leaves the loader unchanged and sends no event and no
        // log.
        if (isAppend) {
            return
        }
        val reason = if (loader.page > 0) EmptyReason.NONE else EmptyReason.FIRST_LOAD_FAIL
        loader.dispatchEvent(LoadResultEvent(loadType, emptyList(), true, false, reason))
        MvLogger.log(false, loader.mvItem, null, e)
        if (loader.page == 0) {
            CutsameMvTracker.track(loader.mvItem.key, false, SystemClock.uptimeMillis() - startTime)
        }
    }

    override fun onSubscribe(d: Disposable) {
        if (PatchProxy.proxy(arrayOf<Any>(d), this, quickRedirect, false, 194001).isSupported) {
            return
        }
    }


    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
