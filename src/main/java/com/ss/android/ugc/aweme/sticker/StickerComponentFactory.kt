/*
 * Builds the sticker pieces of the camera: the sticker presenter, the default and multi-sticker
 * panels, and the record-stage logic component. createRecordStickerLogic wires the sibling
 * callback objects (logger, dock flag, music path resolver, effect selection handler) into the
 * component config. It also supplies a lambda that, when called, builds the presenter through
 * createStickerPresenter with objects taken from the ObjectContainer. The panel builders take an
 * existing StickerPresenter and RequestDispatcher, so the presenter must be created before a
 * panel. Optional collaborators found in the container are added to the default panel only when
 * present.
 */
package com.ss.android.ugc.aweme.sticker

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.bytedance.cukaie.closet.ClosetFactory
import com.bytedance.cukaie.closet.internal.DefaultStoreProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.get
import com.bytedance.objectcontainer.getOrNull
import com.ss.android.ugc.aweme.port.`in`.CameraClient
import com.ss.android.ugc.aweme.sticker.data2.DefaultFacadeObserver
import com.ss.android.ugc.aweme.sticker.data2.DefaultStickerObserver
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.mob.DefaultStickerMobHelper
import com.ss.android.ugc.aweme.sticker.mob.StickerMobHelper
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelConfig
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.panel.matcher.DailyAutoApplyMatcher
import com.ss.android.ugc.aweme.sticker.panel.defaultpanel.DefaultPanelRedirectHolder
import com.ss.android.ugc.aweme.sticker.presenter.DefaultStickerManagerProvider
import com.ss.android.ugc.aweme.sticker.presenter.StickerConfigure
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.repository.contract.EffectFetcher
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepository
import com.ss.android.ugc.aweme.sticker.storage.StickerConfig
import com.ss.android.ugc.aweme.sticker.storage.StorageApi
import com.ss.android.ugc.aweme.sticker.types.lock.StickerLockPolicy
import com.ss.android.ugc.aweme.sticker.types.multi.MultiStickerListViewModel
import com.ss.android.ugc.aweme.sticker.types.multi.MultiStickerPanel
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.aweme.sticker.view.api.StickerViewHelper
import com.ss.android.ugc.aweme.sticker.view.internal.observer.AdEffectMarker
import com.ss.android.ugc.aweme.sticker.view.internal.observer.EffectShowReporter
import com.ss.android.ugc.aweme.sticker.view.internal.main.StickerMainViewFactory
import com.ss.android.ugc.aweme.utils.CommonUtils
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent.StickerComponentConfig
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.RecordStickerLogicComponent
import com.ss.android.ugc.tools.effect.platform.EffectDataHost

/**
 * Sticker 组件的工厂函数。
 */
object StickerComponentFactory {

    @JvmStatic
    fun createStickerPresenter(
        activity: AppCompatActivity,
        configure: StickerConfigure,
        musicFetcher: EffectFetcher,
        effectPlatform: EffectDataHost,
        defaultCategories: List<EffectCategoryModel> = StickerConfig.DefaultTabConfig.getDefaultEffectCategory(activity)
    ): DefaultStickerManagerProvider {
        return DefaultStickerManagerProvider(
            activity, configure, musicFetcher, effectPlatform, defaultCategories
        ).apply {
            // Both observers are set inside apply, so the provider is returned with them already
            // attached.
            this.observer = DefaultStickerObserver()
            this.facadeObserver = DefaultFacadeObserver()
        }
    }

    /**
     * 创建默认面板。
     */
    @JvmStatic
    fun createDefaultPanel(
        stickerViewConfigure: StickerPanelState,
        stickerDataManager: StickerPresenter,
        stickerSelectedController: RequestDispatcher,
        effectPlatform: EffectDataHost,
        stickerMobHelper: StickerMobHelper,
        diContainer: ObjectContainer?
    ): DefaultPanelRedirectHolder {
        // 容器中没有时，通过 Closet 创建仓库
        val repository: StickerRepository = diContainer?.getOrNull()
            ?: ClosetFactory(DefaultStoreProvider()).create(CameraClient.getApplication(), StickerRepository::class.java)

        // Each use returns the holder, so collaborators are added in this order: CommonUtils, the
        // daily auto-apply matcher (which reads wall-clock time through its lambda each time it
        // calls it), then the composed show reporter and ad marker; the ad marker is null when no
        // StorageApi is in the container, and that null is passed to compose as is.
        return DefaultPanelRedirectHolder(
            stickerViewConfigure,
            stickerDataManager,
            stickerSelectedController,
            stickerMobHelper,
            DefaultStickerMobHelper(),
            provider = StickerMainViewFactory(effectPlatform)
        )
            .use(CommonUtils)
            .use(DailyAutoApplyMatcher(stickerDataManager, repository, currentTimeProvider = { System.currentTimeMillis() }))
            .use(StickerViewHelper.compose(
                EffectShowReporter(stickerDataManager, stickerMobHelper),
                diContainer?.getOrNull<StorageApi>()?.let(::AdEffectMarker)
            ))
            .apply {
                // Inside apply, a null lookup adds nothing and apply still returns the holder; the
                // lock policy is added before the category view provider.
                diContainer?.getOrNull<StickerLockPolicy>()?.let(this::use)
                diContainer?.getOrNull<CategoryViewProvider<*, *>>()?.let(this::use)
            }
    }

    /**
     * 创建拍摄阶段的贴纸业务处理类。
     */
    @JvmStatic
    fun createRecordStickerLogic(
        diContainer: ObjectContainer,
        commerce: String?,
        musicPaths: ArrayList<StickerItem>?,
        componentConfigBuilder: (StickerComponentConfig.() -> Unit)?
    ): RecordStickerLogicComponent {
        // The trailing lambda fills the StickerComponentConfig receiver: this factory's defaults
        // are set first and componentConfigBuilder runs last, so a caller can replace any of them;
        // a null builder keeps them.
        return RecordStickerLogicComponent(diContainer, commerce, musicPaths) {
            logger = CommonUtils
            isStickerDockEnabled = StickerDockEnabledProvider
            musicPathResolver = MusicPathResolver
            effectSelectedHandler = EffectSelectedHandler
            // When called, reads the activity and EffectDataHost from diContainer with get rather
            // than getOrNull, and uses the config's stickerConfigure with StickerMusicFetchers as
            // the music fetcher.
            stickerPresenterFactory = {
                createStickerPresenter(
                    diContainer.get<AppCompatActivity>(),
                    stickerConfigure,
                    StickerMusicFetchers,
                    diContainer.get()
                )
            }

            componentConfigBuilder?.invoke(this)
        }
    }

    /**
     * 创建多贴纸 Panel。
     */
    @JvmStatic
    fun createMultiStickerPanel(
        activity: FragmentActivity,
        stickerDataManager: StickerPresenter,
        stickerMobHelper: StickerMobHelper,
        clickController: RequestDispatcher,
        effectPlatform: EffectDataHost,
        configure: StickerPanelConfig,
    ): MultiStickerPanel {
        // One StickerMainViewFactory instance is shared by the panel and its list view model.
        val mainPanelProvider = StickerMainViewFactory(effectPlatform)
        return MultiStickerPanel(
            activity,
            stickerDataManager,
            stickerMobHelper,
            mainPanelProvider,
            configure,
            MultiStickerListViewModel(
                activity,
                stickerDataManager,
                clickController,
                mainPanelProvider
            )
        )
    }

}
