/*
 * Holds one SeedingApi, built on first access of this object; its absolute endpoint paths resolve
 * against the host root given here.
 */
package com.ss.android.ugc.aweme.commerce.sdk.seeding.api

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory

object SeedingApiHolder {

    val api: SeedingApi =
            (RetrofitFactory.createIRetrofitFactorybyMonsterPlugin(false) as IRetrofitFactory).createBuilder("https://api.example").build().create(SeedingApi::class.java)
}
