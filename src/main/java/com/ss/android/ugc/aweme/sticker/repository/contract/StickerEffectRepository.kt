/*
 * Provides sticker data as LiveData: effects per category, category names and models, hot effects,
 * search results and panel info, with each result wrapped in MvpResult, plus a plain map of
 * effects.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponse

interface StickerEffectRepository {
    /**
     * Gives access to the underlying EffectRepository.
     */
    fun getRepository(): EffectRepository

    /**
     * When the caller leaves out forceFetch, it is true.
     */
    fun getCategoryEffects(
        category: String,
        forceFetch: Boolean = true
    ): LiveData<MvpResult<CategoryEffectModel>>

    /**
     * The map values have the same type that getCategoryEffects returns.
     */
    fun getCategoryEffectsMap(): Map<String, LiveData<MvpResult<CategoryEffectModel>>>

    fun getCategoryNames(): LiveData<List<String>>

    fun getEffectCategories(): LiveData<List<EffectCategoryModel>>

    fun getHotEffects(): LiveData<MvpResult<FetchHotEffectResponse>>

    fun getSearchResult(): LiveData<MvpResult<SearchEffectResponse>>

    fun getPanelInfo(): LiveData<MvpResult<PanelInfoModel>>

    fun getEffectMap(): Map<String, Effect>

    fun addEffects(effects: List<Effect>)
}
