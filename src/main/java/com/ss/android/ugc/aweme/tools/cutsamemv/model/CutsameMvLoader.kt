package com.ss.android.ugc.aweme.tools.cutsamemv.model

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.tools.cutsamemv.CutSameMvManager
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvApi
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The templates of one server category ([mvItem]), page by page; [CutsameLoadObserver] takes each
 * answer and moves [page], [extraInfo] and [hasMore] on.
 */
class CutsameMvLoader(val mvItem: MvCategory, val activity: Activity) : ListenableLoader() {

    var page = 0
    var extraInfo: String? = null
    var hasMore = true
    val items = ArrayList<MvItem>()

    override fun refresh() {
        hasMore = true
        page = 0
        loadPage(LoadType.REFRESH)
    }

    override fun loadMore() {
        // With nothing more to fetch, listeners get an empty result and no request is made.
        if (!hasMore) {
            dispatchEvent(LoadResultEvent(LoadType.LOAD_MORE, emptyList(), false))
        } else {
            loadPage(LoadType.LOAD_MORE)
        }
    }

    private fun loadPage(loadType: LoadType) {
        val location = CutSameMvManager.service?.getMvData(activity)
        val startTime = SystemClock.uptimeMillis()
        // effect_sdk_version takes the app channel, as the collected templates' request sends it;
        // sorted_position 0: nothing hands this loader a position.
        CutSameMvManager.service?.getRetrofit()!!.create(MvApi::class.java)
            .requestMergedTemplateList(mvItem.categoryId, CutSameMvManager.appChannel ?: "",
                CutSameMvManager.version, page, 10,
                location?.longitude, location?.latitude, location?.cityCode, 0)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CutsameLoadObserver(this, loadType, startTime, false))
    }

    override fun release() {
        items.clear()
        extraInfo = null
    }
}
