package com.ss.android.ugc.aweme.app.services

import android.content.Context
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.main.service.ICommerceService

/**
 * Stand-in for the host's commerce (ad) service: no ad backend is rebuilt; an ad log goes to the
 * app's own event log under its tag, with label, refer, log extra and creative id as params.
 */
class CommerceService : ICommerceService {
    override fun sendAdLog(tag: String, label: String, refer: String, logExtra: String?, creativeId: Long?, extra: Any?, context: Context) {
        EventLogger.onEvent(tag, mapOf("label" to label, "refer" to refer, "log_extra" to (logExtra ?: ""),
            "creative_id" to (creativeId?.toString() ?: "")))
    }

    companion object {
        private val INSTANCE = CommerceService()

        @JvmStatic
        fun createICommerceServicebyMonsterPlugin(allowStub: Boolean): ICommerceService = INSTANCE
    }
}
