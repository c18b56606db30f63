/*
 * Wraps a provider-effect reply as a BaseResponse2 exposing data and message.
 */
package com.ss.ugc.effectplatform.model.net

import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.ProviderEffectModel

data class ProviderEffectListResponse(var data: ProviderEffectModel? = null, var message: String? = null) : BaseResponse2<ProviderEffectModel>() {
    /**
     * checkValue is not overridden here, so BaseResponse2's own version decides validity.
     */
    override fun getResponseData(): ProviderEffectModel? = data
    override fun getResponseMessage(): String? = message

}
