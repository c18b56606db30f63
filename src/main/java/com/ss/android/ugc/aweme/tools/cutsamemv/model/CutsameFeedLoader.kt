/*
 * Loads a paged feed of merged template collections from MvApi and reports each page to listeners
 * as a LoadResultEvent. refresh resets the page and the more-flag, then loads. loadMore sends a
 * request only while the last successful reply said more data exists. loadPage runs the call on
 * the io scheduler and handles the reply on the main thread, so listeners are called there.
 * Successful replies go through onResponse, which converts the templates and moves page to the
 * server cursor; failures dispatch an empty event, are logged and, on the first page, are timed.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.app.Activity
import android.os.SystemClock
import com.bytedance.ies.ugc.aweme.network.IRetrofit
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutsameMvTracker
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.MvLogger
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MergedCollectionListResponse
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvApi
import com.ss.android.ugc.aweme.tools.cutsamemv.extension.MvClipConverter
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * key labels this feed's timing records. activity is passed to the service to fetch location data.
 */
class CutsameFeedLoader(val key: String, val activity: Activity) : ListenableLoader() {

    /**
     * This is the value sent as the page argument, and 0 means the first page. After each success
     * it holds the server's cursor, not a count of pages. It also decides the failure reason and
     * whether timing is recorded.
     */
    var page = 0
    private var hasMore = true

    override fun refresh() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 193988).isSupported) {
            return
        }
        this.hasMore = true
        this.page = 0
        loadPage(LoadType.REFRESH)
    }

    override fun loadMore() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, quickRedirect, false, 193990).isSupported) {
            return
        }
        // No request is made once the server has reported no more data. Listeners still receive an
        // empty LOAD_MORE result with hasMore false.
        if (!this.hasMore) {
            dispatchEvent(LoadResultEvent(LoadType.LOAD_MORE, emptyList(), false))
        } else {
            loadPage(LoadType.LOAD_MORE)
        }
    }

    private fun loadPage(loadType: LoadType) {
        if (PatchProxy.proxy(arrayOf<Any>(loadType), this, quickRedirect, false, 193987).isSupported) {
            return
        }
        // If no location is returned, longitude, latitude and city code are all sent as null.
        val location = CutSameMvManager.service?.getMvData(activity)
        val startTime = SystemClock.uptimeMillis()
        val retrofit: IRetrofit? = CutSameMvManager.service?.getRetrofit()
        // Throws if the service or its Retrofit instance is missing, because the value is asserted
        // non-null.
        val api = retrofit!!.create(MvApi::class.java)
        // Sends the current page. The call runs on the io scheduler and its callbacks run on the
        // Android main thread.
        api.requestMergedCollectionTemplateList(CutSameMvManager.version, page, 10,
                location?.longitude, location?.latitude, location?.cityCode,
                CutSameMvManager.appChannel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object: Observer<MergedCollectionListResponse> {
                    override fun onComplete() {
                    }

                    override fun onNext(t: MergedCollectionListResponse) {
                        if (PatchProxy.proxy(arrayOf<Any>(t), this, quickRedirect, false, 193985).isSupported) {
                            return
                        }
                        // onResponse moves the page forward, so remember whether this was the first page
                        val oldPage = page
                        // 0 is the only success status. Any other code is treated like a failed
                        // request, but it is logged with the server's status message.
                        if (t.statusCode == 0) {
                            onResponse(t, loadType)
                            if (oldPage == 0) {
                                CutsameMvTracker.track(key, true, SystemClock.uptimeMillis() - startTime)
                            }
                            MvLogger.log(true, t.statusCode)
                        } else {
                            // page is unchanged on this path, so a failure on page 0 is marked
                            // FIRST_LOAD_FAIL and a failure on any later page is marked NONE.
                            val reason = if (page > 0) EmptyReason.NONE else EmptyReason.FIRST_LOAD_FAIL
                            dispatchEvent(LoadResultEvent(loadType, emptyList(), true, false, reason))
                            MvLogger.log(false, t.statusCode, Exception(t.statusMsg))
                            if (page == 0) {
                                CutsameMvTracker.track(key, false, SystemClock.uptimeMillis() - startTime)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (PatchProxy.proxy(arrayOf<Any>(e), this, quickRedirect, false, 193984).isSupported) {
                            return
                        }
                        // Request errors produce the same empty event and first-page timing as a
                        // bad status, but they are logged with the exception and no status code.
                        val reason = if (page > 0) EmptyReason.NONE else EmptyReason.FIRST_LOAD_FAIL
                        dispatchEvent(LoadResultEvent(loadType, emptyList(), true, false, reason))
                        MvLogger.log(false, null, e)
                        if (page == 0) {
                            CutsameMvTracker.track(key, false, SystemClock.uptimeMillis() - startTime)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        if (PatchProxy.proxy(arrayOf<Any>(d), this, quickRedirect, false, 193986).isSupported) {
                            return
                        }
                    }

                })
    }

    /**
     * Maps each template by its type flag. Enabled types must carry ulikeInfo and all others must
     * carry mvData, and each is asserted non-null.
     */
    private fun onResponse(t: MergedCollectionListResponse, loadType: LoadType) {
        if (PatchProxy.proxy(arrayOf(t, loadType), this, quickRedirect, false, 193989).isSupported) {
            return
        }
        // hasMore is cleared before mapping. If a conversion throws, it stays false and later
        // loadMore calls stop sending requests.
        hasMore = false
        val items = t.templateList.map {
            if (CutSameMvManager.isEnabledFlag(it.templateType)) {
                it.ulikeInfo!!.toMvItem()
            } else {
                MvClipConverter.convert(it.mvData!!, it.urlPrefix)
            }
        }
        hasMore = t.hasMore == 1
        // The next request sends the server cursor as page. For example, a reply with cursor 10
        // and hasMore 1 makes the next loadMore ask for page 10.
        page = t.cursor
        dispatchEvent(LoadResultEvent(loadType, items, hasMore))
    }

    /**
     * This loader keeps no resources that need freeing.
     */
    override fun release() {
        // no op
    }

    companion object {
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
