/*
 * Wraps a resource-list reply as a BaseResponse2; private data and message are exposed through the
 * overrides.
 */
package com.ss.ugc.effectplatform.model.net

import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.ResourceListModel

data class ResourceListResponse(private var data: ResourceListModel? = null, private var message: String? = null) : BaseResponse2<ResourceListModel>() {
    /**
     * Valid when data exists and its resource_list is non-null; an empty list still passes.
     */
    override fun checkValue(): Boolean {
        if (data == null) {
            return false
        }
        return data?.resource_list != null
    }

    override fun getResponseData(): ResourceListModel? = data
    override fun getResponseMessage(): String? = message
}
