/*
 * Holds one StoreApi, created on first access of this object from the shared Retrofit factory,
 * using the host root given here.
 */
package com.ss.android.ugc.aweme.commerce.sdk.store.repository.api

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory

object StoreApiHolder{
    val api: StoreApi = (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory).createBuilder("https://api.example/")
            .build().create(StoreApi::class.java)
}
