/*
 * Holds an effect-channel reply and its message, exposing them through the BaseResponse2
 * accessors.
 */
package com.ss.ugc.effectplatform.model.net

import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.EffectChannelModel

data class EffectNetListResponse(
        var data : EffectChannelModel? = null,
        var message : String? = null
): BaseResponse2<EffectChannelModel>() {
    override fun getResponseData(): EffectChannelModel? = this.data
    override fun getResponseMessage(): String? = this.message

    override fun checkValue(): Boolean {
        // A null model counts as invalid; otherwise validity is whatever checkValued returns.
        return this.data?.checkValued() ?: false
    }
}
