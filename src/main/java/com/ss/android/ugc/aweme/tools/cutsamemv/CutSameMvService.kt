/*
 * Contract the host app implements so that the MV feature can reach routing, networking, MV data,
 * the effect platform, event reporting, user storage and screen navigation.
 * CutSameMvManager.service holds the single instance in use.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv

import android.app.Activity
import android.content.Context
import com.bytedance.ies.ugc.aweme.network.IRetrofit
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvLocation
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

/** Services the host app provides to the MV feature. */
interface CutSameMvService {
    fun getRouter(): MvRouter
    fun getRetrofit(): IRetrofit
    /**
     * context defaults to null, so callers may omit it.
     */
    fun getMvData(context: Context? = null): MvLocation
    fun getEffectPlatform(activity: Activity): EffectPlatform
    fun reportEvent(
        eventName: String,
        param: Map<String, String>,
        shouldEncryptParams: Boolean
    )

    fun saveUser(context: Context, user: User)
    fun openMvSheet(activity: Activity, item: MvItem, onMusicLoaded: (Boolean) -> Unit)

    /**
     * Called by the presenter's back-button handler.
     */
    fun openPreview(activity: Activity)
    fun closeActivity(activity: Activity)
}
