package com.ss.android.ugc.aweme.main.service

import android.content.Context

/**
 * The commerce (ad) service as the hot-spot slide panel calls it: an ad row's show and click are
 * sent as ad logs (tag, label, refer, the ad's log extra and creative id).
 */
interface ICommerceService {
    fun sendAdLog(tag: String, label: String, refer: String, logExtra: String?, creativeId: Long?, extra: Any?, context: Context)
}
