package com.ss.android.ugc.aweme.poi

import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.service.IPoiService

/**
 * The POI module's service, one instance for the app.
 */
class PoiServiceImpl private constructor() : IPoiService {
    override fun getItemPoiInListLayout(): Int = R.layout.poi_collect_list_item

    companion object {
        private val INSTANCE = PoiServiceImpl()

        /** The service; allowStub is kept for its callers, the real one is always there. */
        @JvmStatic
        fun createIPoiServicebyMonsterPlugin(allowStub: Boolean): IPoiService = INSTANCE
    }
}
