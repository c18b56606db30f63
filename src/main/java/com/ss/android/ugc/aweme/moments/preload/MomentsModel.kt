package com.ss.android.ugc.aweme.moments.preload

/**
 * The model of the moments feature (the user's photos grouped into moments). One instance serves
 * the app, made on first use.
 */
class MomentsModel private constructor() {
    companion object {
        @JvmStatic
        val lazyInstance: Lazy<MomentsModel> = lazy { MomentsModel() }
    }
}
