package com.ss.android.ugc.tools.effect.platform

import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectRequestListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Where the panels get their effects: the effects of a panel (channel), the user's favourites
 * of one, and the download of one effect's package.
 */
interface EffectDataHost {
    /**
     * Fetches the effects of a panel; the listener gets an EffectChannelResponse.
     */
    fun fetchChannelEffects(panel: String, withCategoryEffects: Boolean, forceRefresh: Boolean, listener: EffectResultListener)

    /**
     * Fetches the user's favourite effects of a panel.
     */
    fun fetchFavoriteList(panel: String, listener: EffectRequestListener<List<Effect>>)

    fun downloadEffect(effect: Effect, listener: BaseEffectListener?)

    fun isEffectDownloaded(effect: Effect): Boolean
}
