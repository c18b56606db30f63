package com.ss.android.ugc.aweme.effectplatform

import com.ss.android.ugc.aweme.services.IFoundationAVService.IFetchResourcesListener

/** Effect requirements (algorithm names) whose resources can be fetched before they are used. */
interface EffectRequirements {
    fun fetchResources(listener: IFetchResourcesListener?)
}
