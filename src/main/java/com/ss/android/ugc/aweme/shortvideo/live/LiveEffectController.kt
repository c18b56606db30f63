package com.ss.android.ugc.aweme.shortvideo.live

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse

/**
 * The live shoot's effect, one for the app: the effect chosen (selectedEffect) and where it came
 * from (sourceType 1: a category's effects, 2: an effect list), found and downloaded through the
 * effect platform, which is also its effect manager.
 */
class LiveEffectController(private val platform: EffectPlatform = EffectPlatform()) {
    var selectedEffect: Effect? = null
    var sourceType = 0

    fun getEffectManager(): LiveEffectController = this

    /** The live effect in use, null while none is chosen. */
    fun effectState(): Effect? = selectedEffect

    /** Downloads the chosen effect; with none chosen there is nothing to fetch. */
    fun fetchEffect(effect: Effect?, listener: BaseEffectListener) {
        if (effect != null) platform.downloadEffect(effect, listener)
    }

    /** The first effect that is already on the device (a guess: it starts at once), else null. */
    fun pickEffect(effects: List<Effect>?): Effect? = effects?.firstOrNull { platform.isEffectDownloaded(it) }

    /** A category the live panel can show: one with a key (a guess). */
    fun isSupportedCategory(category: EffectCategoryModel): Boolean = !category.key.isNullOrEmpty()

    /**
     * Fetches the effects of the live panel's category [key] and hands them to
     * LiveCategoryFetchListener, which posts the result. The platform keeps no categories, so the
     * category's effects are the live panel's.
     */
    fun fetchEffectForCategory(key: String?, resultLiveData: MutableLiveData<Any>) {
        val listener = LiveCategoryFetchListener(this, resultLiveData)
        platform.fetchChannelEffects(LIVE_PANEL, true, false, object : EffectResultListener {
            override fun onSuccess(response: Any?) {
                val page = CategoryPageModel()
                page.categoryEffects = CategoryEffectModel().apply {
                    categoryKey = key
                    effects = (response as EffectChannelResponse).allCategoryEffects
                }
                listener.onSuccess(page)
            }

            override fun onFailure(error: EffectTaskError?) = listener.onFail(error)
        })
    }

    companion object {
        const val LIVE_PANEL = "live"

        private val shared by lazy { LiveEffectController() }

        @JvmStatic
        fun getInstance(): LiveEffectController = shared
    }
}
