/*
 * Carries model information returned for downloadable algorithms. Data.arithmetics maps each
 * string key to its list of ModelInfo, and the BaseResponse2 getters return data and message.
 * status_code defaults to 0.
 */
package com.ss.ugc.effectplatform.model.net

import com.meituan.robust.ChangeQuickRedirect
import com.ss.ugc.effectplatform.model.BaseResponse2
import com.ss.ugc.effectplatform.model.algorithm.ModelInfo

/**
 * 模型信息集合返回
 *
 */
data class DownloadableModelResponse(
        var data: Data? = null,
        var message: String? = null,
        var status_code: Int = 0
): BaseResponse2<DownloadableModelResponse.Data>() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Nested payload type that getResponseData returns, and its arithmetics map stays null unless
     * it is filled.
     */
    data class Data(
            var arithmetics: Map<String, List<ModelInfo>>? = null
    ) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun getResponseData(): Data? {
        return data
    }

    override fun getResponseMessage(): String? {
        return message
    }
}
