/*
 * Wraps a panel-info reply as a BaseResponse2, exposing its data and message through the base
 * class's accessors.
 */
package com.ss.ugc.effectplatform.model.net

import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.PanelInfoModel

data class PanelInfoResponse(var data: PanelInfoModel? = null,
        private var message: String? = null
) : BaseResponse2<PanelInfoModel>() {
    /**
     * Valid whenever data is present.
     */
    override fun checkValue(): Boolean = data != null
    override fun getResponseData(): PanelInfoModel? = data
    override fun getResponseMessage(): String? = message
}
