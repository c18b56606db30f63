/*
 * Builds sticker data managers for an activity. createDataManager pairs a new
 * DefaultStickerDataManager with a repository from getOrCreateRepository and the current
 * stickerRepository callback. The public fields are read at call time, so observer and
 * stickerRepository must be set before createDataManager for them to reach the new manager. When
 * defaultCategories is not passed, it is computed once from the activity at construction.
 */
package com.ss.android.ugc.aweme.sticker.presenter

import androidx.appcompat.app.AppCompatActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.data2.DefaultFacadeObserver
import com.ss.android.ugc.aweme.sticker.repository.StickerRepositoryImpl
import com.ss.android.ugc.aweme.sticker.repository.contract.DownloadCallback
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectFetcher
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository
import com.ss.android.ugc.aweme.sticker.repository.internals.checker.StickerObserver
import com.ss.android.ugc.aweme.sticker.storage.StickerConfig
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

class DefaultStickerManagerProvider(
        private val activity: AppCompatActivity,
        private val configure: StickerConfigure,
        private val musicFetcher: EffectFetcher,
        private val effectPlatform: EffectDataHost,
        private val defaultCategories: List<EffectCategoryModel> = StickerConfig.DefaultTabConfig.getDefaultEffectCategory(activity)
) : DataManagerProvider {
    private var cachedRepository: StickerRepository? = null

    @JvmField
    var observer: StickerObserver? = null

    @JvmField
    var stickerRepository: DownloadCallback? = null

    @JvmField
    var facadeObserver: DefaultFacadeObserver? = null

    private fun getOrCreateRepository(): StickerRepository {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 185714)
        if (proxyResult.isSupported) {
            return proxyResult.result as StickerRepository
        }
        // Returns cachedRepository when it is set; otherwise builds a StickerRepositoryImpl from
        // the configure's data source, the effect platform, the music fetcher and the default
        // categories.
        return cachedRepository ?: StickerRepositoryImpl(
                configure.dataSource,
                effectPlatform,
                musicFetcher,
                defaultCategories
        ).apply {
            // The qualified this@ reads the provider's observer, while the bare observer is the
            // new repository's, so the repository's observer is only overwritten when the provider
            // has one.
            this@DefaultStickerManagerProvider.observer?.let { observer = it }
        }
    }

    override fun createDataManager(): StickerPresenter {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 185715)
        if (proxyResult.isSupported) {
            return proxyResult.result as StickerPresenter
        }
        // A new manager is built on each call; stickerRepository may still be null here and is
        // passed on as it is.
        return DefaultStickerDataManager(activity, configure, getOrCreateRepository(), stickerRepository)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
