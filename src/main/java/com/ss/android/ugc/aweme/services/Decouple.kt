package com.ss.android.ugc.aweme.services

import com.ss.android.ugc.aweme.port.`in`.AppServices

/** The commerce rules of the tools: commerce accounts may only use commerce (licensed) music. */
class CommerceService {
    /** Only for a signed-in commerce account; sign-in is a stand-in here with no accounts, so never. */
    fun isCommerceMusicOnly(): Boolean = false

    companion object {
        @JvmField
        val INSTANCE = CommerceService()
    }
}

fun AppServices.getCommerceService(): CommerceService = CommerceService.INSTANCE
