/*
 * Builds PublishPermissionApi Retrofit clients on a URL prefix that is read from AVApiImpl once,
 * when the object initializes. createApi first lets a Robust patch supply the result. If no patch
 * does, it asks the app's Retrofit service for a client bound to that prefix.
 */
package com.ss.android.ugc.aweme.shortvideo.api

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.AVApiImpl
import com.ss.android.ugc.aweme.tools.AVApi

object PublishPermissionApiFactory {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Read once and kept, so every unpatched createApi call uses this same prefix.
     */
    private val apiUrlPrefix = AVApiImpl.createAVApibyMonsterPlugin(false).API_URL_PREFIX_SI

    fun createApi(): PublishPermissionApi {
        // A hot-fix patch may replace this method's result
        val proxy = PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 171189)
        if (proxy.isSupported){
            return proxy.result as PublishPermissionApi
        }
        return AppServices.get().getRetrofitService().retrofitCreate(apiUrlPrefix,PublishPermissionApi::class.java)
    }
}
