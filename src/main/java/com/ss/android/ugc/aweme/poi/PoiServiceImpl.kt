package com.ss.android.ugc.aweme.poi

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel
import com.ss.android.ugc.aweme.poi.service.IPoiService

/**
 * The POI module's service, one instance for the app.
 */
class PoiServiceImpl private constructor() : IPoiService {
    override fun getItemPoiInListLayout(): Int = R.layout.poi_collect_list_item

    override fun getPoiDouAwemeModelAwemeCount(operator: DetailFragmentPanel): Int = operator.awemeItems.size

    override fun setPoiDouAwemeModelRequestCount(operator: DetailFragmentPanel, count: Int) {
        operator.loadMoreCount = count
    }

    override fun getPoiDouDiscountWebUrl(operator: DetailFragmentPanel): String? =
        SettingsManager.getInstance().getValue(PoiServiceImpl::class.java, "poi_dou_discount_web_url", String::class.java)

    companion object {
        private val INSTANCE = PoiServiceImpl()

        /** The service; allowStub is kept for its callers, the real one is always there. */
        @JvmStatic
        fun createIPoiServicebyMonsterPlugin(allowStub: Boolean): IPoiService = INSTANCE
    }
}
