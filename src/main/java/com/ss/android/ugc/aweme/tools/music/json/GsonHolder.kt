/*
 * Holds one Gson, built when the object is first used, from the network service's retrofit
 * factory.
 */
package com.ss.android.ugc.aweme.tools.music.json

import com.google.gson.Gson
import com.ss.android.ugc.aweme.initializer.AVServiceProxyImpl

object GsonHolder {
    private val gson = AVServiceProxyImpl.createIAVServiceProxybyMonsterPlugin(false).networkService.retrofitFactoryGson

    @JvmStatic
    fun getGson(): Gson {
        return gson
    }
}
