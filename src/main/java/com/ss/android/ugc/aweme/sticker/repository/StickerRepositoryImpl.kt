/*
 * Serves the sticker panel's tabs and their effects over the effect platform, as LiveData that
 * fills in as fetches answer. Asking for the tabs (getEffectCategories) starts one panel-channel
 * fetch, which adds that channel's categories after the given ones, fills each of them with its
 * effects and publishes the panel info. getCategoryEffects then picks one of three fetch paths by
 * category key, and every success goes through updateCategory, which filters the effects, indexes
 * them by id and publishes them. Hot stickers are fetched apart from the tabs and sliced into
 * pages by cursor.
 */
package com.ss.android.ugc.aweme.sticker.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.sticker.StickerDataSource
import com.ss.android.ugc.aweme.sticker.storage.StickerConfig
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectDownloadRepository
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectFetcher
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectRequest
import com.ss.android.ugc.aweme.sticker.repository.contract.LocalCategoryRepository
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectRepository
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerEffectRepository
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository
import com.ss.android.ugc.aweme.sticker.repository.filter.EffectFilter
import com.ss.android.ugc.aweme.sticker.repository.internals.checker.StickerObserver
import com.ss.android.ugc.aweme.sticker.repository.request.HotStickerRequest
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectRequestListener
import com.ss.android.ugc.effectmanager.effect.listener.EffectResultListener
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import com.ss.android.ugc.effectmanager.effect.model.SearchEffectResponse
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * The sticker panel's repository over the effect platform: the panel's tabs are the categories it
 * is given (made on the device) followed by the categories of the platform's [panel] channel,
 * fetched when the tabs are first asked for; a category of that channel holds the channel's
 * effects of it, the favourites category holds the user's favourite stickers of the panel, and any
 * other category is fetched as a channel of its own. The effects are kept (filtered by the
 * repository's filters) until fetched again. It also serves the presenter's [EffectRequest]: an
 * effect counts as downloaded when the effect platform has its package, and the given categories
 * are the ones made on the device.
 */
class StickerRepositoryImpl(
    private val dataSource: StickerDataSource?,
    private val effectPlatform: EffectDataHost,
    private val musicFetcher: EffectFetcher,
    private val categories: List<EffectCategoryModel>,
    private val panel: String = StickerCoreApiComponent.StickerComponentConfig.DEFAULT_PANEL
) : StickerRepository, EffectRequest {
    var observer: StickerObserver? = null

    /**
     * The one inner repository that holds every effect, filter and live value; stickerRepository
     * hands out this same instance on each call.
     */
    private val effects = EffectsRepository()

    override fun stickerRepository(): StickerEffectRepository = effects

    override fun downloadRepository(): EffectDownloadRepository = object : EffectDownloadRepository {
        override fun isDownloaded(effect: Effect): Boolean = effectPlatform.isEffectDownloaded(effect)
    }

    /**
     * A new object on each call, and categoryMap rebuilds its map on each call; when two given
     * categories share a key, the later one wins.
     */
    override fun localCategoryRepository(): LocalCategoryRepository = object : LocalCategoryRepository {
        override fun categoryMap(): Map<String, EffectCategoryModel> = categories.associateBy { it.key }
    }

    override fun fetchHotStickers(request: HotStickerRequest) {
        effectPlatform.fetchChannelEffects(HOT_PANEL, false, request.forceRefresh, object : EffectResultListener {
            override fun onSuccess(response: Any?) {
                val all = (response as? EffectChannelResponse)?.allCategoryEffects.orEmpty()
                // Pages are cut on the device from the whole hot channel. For example, with 50
                // effects, cursor 20 and count 20, the page is effects 20 to 39, the next cursor
                // is 40 and hasMore is true (40 < 50); cursor 40 then gives 10 effects, cursor 50
                // and hasMore false.
                val page = all.drop(request.cursor).take(request.count)
                // Hot effects go into the shared effect map but into no category, so they skip the
                // filters.
                effects.addEffects(page)
                effects.hot.value = MvpResult.of(MvpResult.ResultState.SUCCESS, FetchHotEffectResponse().apply {
                    setEffects(page)
                    setCursor(request.cursor + page.size)
                    setHasMore(request.cursor + page.size < all.size)
                })
            }

            override fun onFailure(error: EffectTaskError?) {
                effects.hot.value = MvpResult.ofError(MvpResult.ResultState.ERROR, Throwable(error?.toString()))
            }
        })
    }

    private inner class EffectsRepository : StickerEffectRepository, EffectRepository, EffectRepository.EffectListener {
        /**
         * Keyed by category; entries appear as categories are first requested or updated, in that
         * order.
         */
        private val categoryEffects = LinkedHashMap<String, MutableLiveData<MvpResult<CategoryEffectModel>>>()
        /**
         * Every kept effect of any category or hot page, by id; a later effect with the same id
         * replaces the earlier one.
         */
        private val effectMap = LinkedHashMap<String, Effect>()
        private val filters = mutableListOf<EffectFilter>()
        /**
         * Not private, because the outer fetchHotStickers publishes to it.
         */
        val hot = MutableLiveData<MvpResult<FetchHotEffectResponse>>()
        private val search = MutableLiveData<MvpResult<SearchEffectResponse>>()
        private val panelInfo = MutableLiveData<MvpResult<PanelInfoModel>>()

        override fun getRepository(): EffectRepository = this

        /**
         * Starts with the given categories, so observers see the device-made tabs before the panel
         * channel answers.
         */
        private val categoryList = MutableLiveData(categories)
        /**
         * Null until the panel channel first answers; once it is set, getEffectCategories stops
         * fetching and getCategoryEffects sends these keys to fetchPanel.
         */
        private var panelCategories: List<String>? = null

        /** The panel channel's categories after the given ones, each with its effects. */
        private fun fetchPanel(forceFetch: Boolean) {
            effectPlatform.fetchChannelEffects(panel, true, forceFetch, object : EffectResultListener {
                override fun onSuccess(response: Any?) {
                    val channel = response as EffectChannelResponse
                    panelCategories = channel.categoryResponseList.map { it.key }
                    channel.categoryResponseList.forEach { updateCategory(it.key, it.totalEffects) }
                    // The given categories always come first, and the channel's follow in the
                    // order the platform returns them.
                    categoryList.value = categories + channel.categoryResponseList
                    panelInfo.value = MvpResult.of(MvpResult.ResultState.SUCCESS, PanelInfoModel().apply {
                        setPanel(channel.panel)
                        setVersion(channel.version)
                        setCategoryList(ArrayList<EffectCategoryModel>(channel.categoryResponseList))
                    })
                }

                override fun onFailure(error: EffectTaskError?) {
                    val failure = Throwable(error?.toString())
                    panelInfo.value = MvpResult.ofError(MvpResult.ResultState.ERROR, failure)
                    // Only categories still loading are turned into errors, so ones that already
                    // loaded keep their effects; on a failure before any success, panelCategories
                    // is null and no category is touched.
                    panelCategories.orEmpty().forEach { key ->
                        categoryEffects[key]?.takeIf { it.value?.state == MvpResult.ResultState.LOADING }?.value =
                            MvpResult.ofError(MvpResult.ResultState.ERROR, failure)
                    }
                }
            })
        }

        override fun getCategoryEffects(category: String, forceFetch: Boolean): LiveData<MvpResult<CategoryEffectModel>> {
            val data = categoryEffects.getOrPut(category) { MutableLiveData() }
            // A loaded category is served from the cache unless forceFetch is set; a loading,
            // failed or new one is fetched again, so a second call while loading starts a second
            // fetch.
            if (!forceFetch && data.value?.state == MvpResult.ResultState.SUCCESS) return data
            // Set before the fetch, so observers see the loading state straight away, even if the
            // answer never comes.
            data.value = MvpResult.of(MvpResult.ResultState.LOADING, null as CategoryEffectModel?)
            if (panelCategories.orEmpty().contains(category)) {
                // The whole panel channel is fetched again, which refreshes every one of its
                // categories, not only this one; before the panel first answers, a channel
                // category falls through to the own-channel path below.
                fetchPanel(forceFetch)
                return data
            }
            if (category == FAVORITE_CATEGORY) {
                effectPlatform.fetchFavoriteList(panel, object : EffectRequestListener<List<Effect>> {
                    override fun onSuccess(response: List<Effect>) = updateCategory(category, response)

                    override fun onFail(error: EffectTaskError?) {
                        data.value = MvpResult.ofError(MvpResult.ResultState.ERROR, Throwable(error?.toString()))
                    }
                })
                return data
            }
            effectPlatform.fetchChannelEffects(category, true, forceFetch, object : EffectResultListener {
                override fun onSuccess(response: Any?) {
                    val channel = response as? EffectChannelResponse
                    // When this channel carries a panel model, it replaces the panel info, and
                    // DefaultStickerPanel's observer of getPanelInfo then runs its auto-apply
                    // again.
                    channel?.panelModel?.let { panelInfo.value = MvpResult.of(MvpResult.ResultState.SUCCESS, it) }
                    updateCategory(category, channel?.allCategoryEffects.orEmpty())
                }

                override fun onFailure(error: EffectTaskError?) {
                    data.value = MvpResult.ofError(MvpResult.ResultState.ERROR, Throwable(error?.toString()))
                }
            })
            return data
        }

        /**
         * The live map itself, so readers such as DefaultStickerPanel.autoApply see only the
         * categories requested or updated so far.
         */
        override fun getCategoryEffectsMap(): Map<String, LiveData<MvpResult<CategoryEffectModel>>> = categoryEffects

        /**
         * Calling this also calls getEffectCategories, so it can start the panel fetch; it returns
         * a new mapped LiveData on each call.
         */
        override fun getCategoryNames(): LiveData<List<String>> = Transformations.map(getEffectCategories()) { list -> list.map { it.key } }

        override fun getEffectCategories(): LiveData<List<EffectCategoryModel>> {
            // Fetches only while the panel categories are unknown and no fetch is loading; after a
            // failure the panel info is an error, so the next call tries again.
            if (panelCategories == null && panelInfo.value?.state != MvpResult.ResultState.LOADING) {
                panelInfo.value = MvpResult.of(MvpResult.ResultState.LOADING, null as PanelInfoModel?)
                fetchPanel(false)
            }
            return categoryList
        }

        override fun getHotEffects(): LiveData<MvpResult<FetchHotEffectResponse>> = hot

        override fun getSearchResult(): LiveData<MvpResult<SearchEffectResponse>> = search

        override fun getPanelInfo(): LiveData<MvpResult<PanelInfoModel>> = panelInfo

        override fun getEffectMap(): Map<String, Effect> = effectMap

        override fun addEffects(effects: List<Effect>) {
            // Keyed by effectId, falling back to id when effectId is null.
            effects.forEach { effectMap[it.effectId ?: it.id] = it }
        }

        override fun updateCategory(category: String, data: List<Effect>) {
            // An effect is kept only when every filter accepts it for this category; with no
            // filters, all are kept. Filters apply as data arrives, so adding one does not
            // refilter categories already published.
            val kept = data.filter { effect -> filters.all { it.accept(category, effect) } }
            addEffects(kept)
            // getOrPut lets the panel fetch publish categories nobody has requested yet.
            categoryEffects.getOrPut(category) { MutableLiveData() }.value =
                MvpResult.of(MvpResult.ResultState.SUCCESS, CategoryEffectModel().apply {
                    categoryKey = category
                    effects = kept
                })
        }

        override fun getObserver(): EffectRepository.EffectListener = this

        override fun add(filter: EffectFilter) {
            filters += filter
        }

        override fun remove(filter: EffectFilter) {
            filters -= filter
        }

        override fun removeIf(filter: (EffectFilter) -> Boolean) {
            // Drops every filter the predicate accepts.
            filters.removeAll(filter)
        }

        override fun clear() = filters.clear()
    }

    companion object {
        /** The effect platform's panel of hot stickers. */
        const val HOT_PANEL = "hot"

        /** The category of the user's favourite stickers. */
        const val FAVORITE_CATEGORY = StickerConfig.DefaultTabConfig.FAVORITE_KEY
    }
}
