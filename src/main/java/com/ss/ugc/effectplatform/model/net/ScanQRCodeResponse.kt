/*
 * Wraps a QR-code scan reply whose payload node carries a platform effect and URL prefixes.
 */
package com.ss.ugc.effectplatform.model.net

import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.PlatformEffect

data class ScanQRCodeResponse(var data: DataNode? = null, var message: String? = null): BaseResponse2<ScanQRCodeResponse.DataNode>() {

    /**
     * Valid when an effect is present; url_prefix is not checked, so missing prefixes still pass.
     */
    override fun checkValue(): Boolean {
        if (data == null) {
            return false
        }
        return data?.effect != null
    }

    override fun getResponseData(): ScanQRCodeResponse.DataNode? = data
    override fun getResponseMessage(): String? = message

    data class DataNode (var effect: PlatformEffect? = null, var url_prefix: List<String>? = null)
}
