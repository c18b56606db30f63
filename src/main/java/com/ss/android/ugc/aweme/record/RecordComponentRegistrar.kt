/*
 * Builds the recording screen for a GroupScene by wiring logic components into two containers.
 * create first fills a dependency container with the scene itself, its PlanC view and a set of
 * sticker-related factories, then builds that container. It then binds one component after another
 * into a DslLogicContainer, each under its concrete class and under an API interface that resolves
 * to it. Feature flags, and values read back from the built container, decide which toolbar, music
 * picker, progress, dock bar and bottom tab variant is bound, and whether the duet, bubble sticker
 * and comment sticker components are bound at all. The logic container is attached only after
 * every block has run.
 */
package com.ss.android.ugc.aweme.record

import com.bytedance.als.ApiCenter
import com.bytedance.als.ComponentApi
import com.bytedance.als.dsl.ActivityResolver
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.als.dsl.DslLogicContainer
import com.bytedance.als.dsl.DslSupport
import com.bytedance.creativex.recorder.filter.indicator.FilterIndicatorApi
import com.bytedance.creativex.recorder.filter.indicator.FilterIndicatorLogicComponent
import com.bytedance.creativex.recorder.filter.panel.FilterPanelUiComponent
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.creativex.recorder.gesture.GestureComponent
import com.bytedance.creativex.recorder.gesture.RecordGestureLogicComponent
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.bubblesticker.BubbleStickerCallback
import com.ss.android.ugc.aweme.bubblesticker.BubbleStickerComponent
import com.ss.android.ugc.aweme.comment_sticker.CommentStickerHost
import com.ss.android.ugc.aweme.comment_sticker.RecordCommentStickerComponent
import com.ss.android.ugc.aweme.experiment.EnableQuickShootExperiment
import com.ss.android.ugc.aweme.experiment.RecordPageUiAdjustmentExp
import com.ss.android.ugc.aweme.moments.BubbleMomentsComponent
import com.ss.android.ugc.aweme.moments.BubbleMomentsListener
import com.ss.android.ugc.aweme.shortvideo.PlanC
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIComponent
import com.ss.android.ugc.aweme.shortvideo.countdown.CountDownApi
import com.ss.android.ugc.aweme.shortvideo.countdown.CountDownComponent
import com.ss.android.ugc.aweme.shortvideo.duet.DuetLayoutModeViewModel
import com.ss.android.ugc.aweme.shortvideo.duet.DuetLayoutPolicy
import com.ss.android.ugc.aweme.shortvideo.duet.RecordDuetLayoutComponent
import com.ss.android.ugc.aweme.shortvideo.live.LiveEffectLogic
import com.ss.android.ugc.aweme.shortvideo.live.LiveLogicComponent
import com.ss.android.ugc.aweme.shortvideo.model.CommentUtils
import com.ss.android.ugc.aweme.shortvideo.reuse.MainReuseUIComponent
import com.ss.android.ugc.aweme.shortvideo.reuse.MainReuseViewModel
import com.ss.android.ugc.aweme.shortvideo.ui.component.ReactionComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordSceneLogLogicComponent
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.sticker.favorite.StickerFavoriteFetcher
import com.ss.android.ugc.aweme.sticker.favorite.StickerFavoriteRepository
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.sticker.repository.internals.StickerRepository
import com.ss.android.ugc.aweme.story.StickerRepositoryProvider
import com.ss.android.ugc.aweme.sticker.types.lock.StickerLockPolicy
import com.ss.android.ugc.aweme.sticker.view.api.CategoryViewProvider
import com.ss.android.ugc.aweme.stickerdock.RecordDockBarWithStickerComponent
import com.ss.android.ugc.aweme.stickerdock.StickerDockApi
import com.ss.android.ugc.aweme.story.quickshoot.QuickShootControlProgressComponent
import com.ss.android.ugc.aweme.story.quickshoot.QuickShootGuideApi
import com.ss.android.ugc.aweme.story.quickshoot.QuickShootGuideComponent
import com.ss.android.ugc.aweme.story.splitshoot.SplitShootApi
import com.ss.android.ugc.aweme.story.splitshoot.SplitShootComponent
import com.ss.android.ugc.gamora.ComponentRegistrar
import com.ss.android.ugc.gamora.recorder.prop.ExposePropChecker
import com.ss.android.ugc.gamora.recorder.expose.ExposeSwitches
import com.ss.android.ugc.gamora.recorder.beauty.BeautyPanel
import com.ss.android.ugc.gamora.recorder.beauty.RecordBeautyPanelComponent
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabComponent
import com.ss.android.ugc.gamora.recorder.bottom.StoryBaseRecordBottomTabComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicApi
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.StoryBaseRecordChooseMusicComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.StoryRecordChooseMusicComponent
import com.ss.android.ugc.gamora.recorder.commerce.CommerceApi
import com.ss.android.ugc.gamora.recorder.commerce.RecordCommerceComponent
import com.ss.android.ugc.gamora.recorder.control.DockBarApi
import com.ss.android.ugc.gamora.recorder.control.RecordDockBarComponent
import com.ss.android.ugc.gamora.recorder.control.stickerdock.StickerDockHelper
import com.ss.android.ugc.gamora.recorder.exit.ExitApi
import com.ss.android.ugc.gamora.recorder.exit.RecordExitComponent
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenApi
import com.ss.android.ugc.gamora.recorder.greenscreen.RecordGreenScreenComponent
import com.ss.android.ugc.gamora.recorder.mask.MaskApi
import com.ss.android.ugc.gamora.recorder.mask.RecordMaskComponent
import com.ss.android.ugc.gamora.recorder.musiccut.CutMusicContract
import com.ss.android.ugc.gamora.recorder.musiccut.MusicCutComponent
import com.ss.android.ugc.gamora.recorder.progress.RecordControlProgressComponent
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressView
import com.ss.android.ugc.gamora.recorder.satcamera.RecordSatCameraComponent
import com.ss.android.ugc.gamora.recorder.satcamera.RecordSatCameraView
import com.ss.android.ugc.gamora.recorder.speed.RecordSpeedComponent
import com.ss.android.ugc.gamora.recorder.speed.SpeedApi
import com.ss.android.ugc.gamora.recorder.status.RecordStatusComponent
import com.ss.android.ugc.gamora.recorder.status.StatusApi
import com.ss.android.ugc.gamora.recorder.sticker.panel.DMTStickerPanelUiComponent
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanelFactory
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarView
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarViewModel

/**
 * Holds no state of its own apart from the shared patchRedirect field. All work happens in create,
 * which expects a scene that is both a GroupScene and a PlanC.
 */
class RecordComponentRegistrar : ComponentRegistrar {
    companion object {
        // Robust hotfix redirect
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The suppression covers the casts in every alias loop below. Class.interfaces yields
     * Class<*>, so each one is cast to Class<in X>. Every aliased class is a direct superinterface
     * of X, which means an X instance can always be assigned to it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(scene: GroupScene) {
        // PatchProxy.proxy receives the argument array, this, the redirect and a fixed method id.
        // When the result reports isSupported, create returns at once and none of the
        // registrations or bindings below take place.
        if (PatchProxy.proxy(arrayOf(scene), this, patchRedirect, false, 163116).isSupported) {
            return
        }
        // The cast is a precondition: it throws ClassCastException if the scene is not a PlanC.
        // Because it runs before anything is registered, a failure leaves both containers
        // untouched.
        val planC = scene as PlanC
        // The resolved context owns the builder filled in the apply block below and later yields
        // the container that nearly every component factory receives.
        val dslContext = ActivityResolver.resolve(scene)
        dslContext.containerBuilder.apply {
            // The same scene object is registered twice, under GroupScene here and under
            // LifecycleOwner a few lines down. This lets either type be requested from the
            // container. Every registration passes null as its second argument.
            registerInstance(GroupScene::class.java, null, scene)
            // PlanCProvider receives both the scene and its PlanC cast, which are the same object
            // seen through two types.
            registerSingle(PlanC::class.java, null, PlanCProvider(scene, planC))

            // ApiCenter is provided from this scene and PlanC pair, so each create call registers
            // its own provider rather than sharing one across scenes.
            registerSingle(ApiCenter::class.java, null, SceneApiCenterProvider(scene, planC))

            // Each of the following factory objects is created fresh on every create call and
            // registered under the interface type that consumers request.
            registerSingle(StickerPanelState::class.java, null, ShortVideoPanelFactory())
            registerSingle(StickerPanelFactory::class.java, null, RecorderStickerPanelFactory())
            registerSingle(StickerLockPolicy::class.java, null, StickerLockCheckerFactory())
            registerSingle(CategoryViewProvider::class.java, null, StickerFavoriteCategoryFactory())
            // The favourites tab's owner, its stickers and the stickers' preferences.
            registerInstance(LifecycleOwner::class.java, null, scene)
            // Together with the StickerRepository line below, this registers the sticker data
            // sources by provider object rather than as ready instances.
            registerSingle(StickerFavoriteRepository::class.java, null, StickerFavoriteFetcher.Factory())
            registerSingle(StickerRepository::class.java, null, StickerRepositoryProvider())
        }
        // Building happens once, after every registration above, so the container read on the next
        // line already includes all of them when it is handed to the component factories.
        dslContext.build()
        // The non-null assertion throws NullPointerException if no container was produced. That
        // stops create before any logic component is bound.
        val container = dslContext.getContainer()!!

        // This logic container is separate from the dependency container built above. It is tied
        // to the activity of the scene, and every component binding below goes into its
        // logicContainer.
        val dslContainer = DslLogicContainer(DslSupport.activityOf(scene))
        dslContainer.logicContainer.apply {
            // Each block creates its own ComponentDescriptor, so no two components share one. The
            // pattern is the same in every block: bind the concrete component class to a factory,
            // bind an API interface to a resolver naming that class, alias the API's parent
            // interfaces, then add the class to componentClasses.
            val descriptor = ComponentDescriptor()
            // The factory receives the descriptor, the scene and the built container, so it can
            // create the gesture component with access to everything registered above.
            componentRegistry.bind(
                RecordGestureLogicComponent::class.java,
                RecordGestureLogicComponentFactory(descriptor, scene, container)
            )
            // The binding is kept so the loop that follows can add aliases to it. The resolver is
            // given only the component class bound just above, which links the gesture API to that
            // component.
            val binding = componentRegistry.bind(
                GestureComponent::class.java,
                RecordGestureServiceProvider(RecordGestureLogicComponent::class.java)
            )
            // also bind the API under each ComponentApi interface it extends
            for (apiInterface in GestureComponent::class.java.interfaces) {
                // Only direct superinterfaces are checked, because Class.interfaces does not walk
                // the hierarchy. Suppose an API directly extends ComponentApi, another interface
                // that extends ComponentApi, and an interface unrelated to ComponentApi. The first
                // test skips ComponentApi itself, the second test skips the unrelated one, and
                // only the middle interface becomes an alias.
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in GestureComponent>)
                }
            }
            // componentClasses fills in the same order as the blocks run in create. The
            // conditional blocks below therefore change both which classes appear and where later
            // classes sit in the list.
            componentClasses.add(RecordGestureLogicComponent::class.java)
        }
        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The mask component follows the same pattern, with its own descriptor and factory.
            componentRegistry.bind(
                RecordMaskComponent::class.java,
                RecordMaskProvider(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                MaskApi::class.java,
                RecordMaskApiResolver(RecordMaskComponent::class.java)
            )
            // The alias rule here is the same as for the gesture API, but it is applied to
            // MaskApi's own direct superinterfaces. The set of aliases can therefore differ from
            // one API to the next.
            for (apiInterface in MaskApi::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in MaskApi>)
                }
            }
            componentClasses.add(RecordMaskComponent::class.java)
        }
        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The beauty panel component is bound unconditionally, and BeautyPanel is the API it
            // is reached through.
            componentRegistry.bind(
                RecordBeautyPanelComponent::class.java,
                RecordBeautyComponentFactory(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                BeautyPanel::class.java,
                RecordBeautyPanelApiResolver(RecordBeautyPanelComponent::class.java)
            )
            for (apiInterface in BeautyPanel::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in BeautyPanel>)
                }
            }
            componentClasses.add(RecordBeautyPanelComponent::class.java)
        }
        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The exit component is bound unconditionally and is reached through ExitApi.
            componentRegistry.bind(
                RecordExitComponent::class.java,
                RecordExitComponentFactory(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                ExitApi::class.java,
                RecordExitApiResolver(RecordExitComponent::class.java)
            )
            for (apiInterface in ExitApi::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in ExitApi>)
                }
            }
            componentClasses.add(RecordExitComponent::class.java)
        }
        // Choosing the toolbar and music components checks the UI adjustment flag first. When both
        // it and the quick shoot flag are on, this branch wins for toolbar and music, yet quick
        // shoot still decides progress and bottom tab further down. For example, with both on, the
        // toolbar comes from RecordToolbarComponentFactory and the progress from
        // QuickShootControlProgressProvider.
        if (RecordPageUiAdjustmentExp.isExpOpen()) {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // The quick shoot branch binds the same StoryBaseToolbarLogicComponent class. Only
                // the factory and the resolver differ between that branch and this one.
                componentRegistry.bind(
                    StoryBaseToolbarLogicComponent::class.java,
                    RecordToolbarComponentFactory(descriptor, scene, container)
                )
                // In both non-default branches the toolbar is reached through ToolbarViewModel.
                // The default branch instead binds ToolbarView to ToolbarLogicComponent.
                val binding = componentRegistry.bind(
                    ToolbarViewModel::class.java,
                    StoryToolbarApiResolver(StoryBaseToolbarLogicComponent::class.java)
                )
                for (apiInterface in ToolbarViewModel::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in ToolbarViewModel>)
                    }
                }
                componentClasses.add(StoryBaseToolbarLogicComponent::class.java)
            }
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // Under this flag the music picker is StoryRecordChooseMusicComponent. The other
                // two branches bind different classes, all under the same ChooseMusicApi.
                componentRegistry.bind(
                    StoryRecordChooseMusicComponent::class.java,
                    StoryRecordChooseMusicComponentFactory(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    ChooseMusicApi::class.java,
                    StoryChooseMusicApiResolver(StoryRecordChooseMusicComponent::class.java)
                )
                for (apiInterface in ChooseMusicApi::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in ChooseMusicApi>)
                    }
                }
                componentClasses.add(StoryRecordChooseMusicComponent::class.java)
            }
        } else if (EnableQuickShootExperiment.isEnable()) {
            // This branch runs only when the UI adjustment flag is off and quick shoot is on. It
            // binds StoryBaseToolbarLogicComponent through LightCameraToolbarComponentFactory.
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    StoryBaseToolbarLogicComponent::class.java,
                    LightCameraToolbarComponentFactory(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    ToolbarViewModel::class.java,
                    LightCameraToolbarApiResolver(StoryBaseToolbarLogicComponent::class.java)
                )
                for (apiInterface in ToolbarViewModel::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in ToolbarViewModel>)
                    }
                }
                componentClasses.add(StoryBaseToolbarLogicComponent::class.java)
            }
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // StoryBaseRecordChooseMusicComponent is the music picker for the quick shoot
                // branch and is reached through StoryBaseChooseMusicApiResolver.
                componentRegistry.bind(
                    StoryBaseRecordChooseMusicComponent::class.java,
                    StoryBaseRecordChooseMusicComponentFactory(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    ChooseMusicApi::class.java,
                    StoryBaseChooseMusicApiResolver(StoryBaseRecordChooseMusicComponent::class.java)
                )
                for (apiInterface in ChooseMusicApi::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in ChooseMusicApi>)
                    }
                }
                componentClasses.add(StoryBaseRecordChooseMusicComponent::class.java)
            }
        } else {
            // This default branch runs when neither flag is on and uses ToolbarLogicComponent with
            // ToolbarComponentProvider.
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    ToolbarLogicComponent::class.java,
                    ToolbarComponentProvider(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    ToolbarView::class.java,
                    ToolbarApiResolver(ToolbarLogicComponent::class.java)
                )
                for (apiInterface in ToolbarView::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in ToolbarView>)
                    }
                }
                componentClasses.add(ToolbarLogicComponent::class.java)
            }
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    RecordChooseMusicComponent::class.java,
                    RecordChooseMusicComponentFactory(descriptor, scene, container)
                )
                // Exactly one of the three branches runs, so ChooseMusicApi and the toolbar API
                // are each bound once per create call.
                val binding = componentRegistry.bind(
                    ChooseMusicApi::class.java,
                    RecordChooseMusicApiResolver(RecordChooseMusicComponent::class.java)
                )
                for (apiInterface in ChooseMusicApi::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in ChooseMusicApi>)
                    }
                }
                componentClasses.add(RecordChooseMusicComponent::class.java)
            }
        }
        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The speed component is bound on every call that gets past the patch check, whatever
            // the flags.
            componentRegistry.bind(
                RecordSpeedComponent::class.java,
                RecordSpeedComponentProvider(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                SpeedApi::class.java,
                RecordSpeedApiResolver(RecordSpeedComponent::class.java)
            )
            for (apiInterface in SpeedApi::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in SpeedApi>)
                }
            }
            componentClasses.add(RecordSpeedComponent::class.java)
        }
        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The sticker panel UI component is reached through RecordStickerPanelViewModel. It
            // relies on the StickerPanelFactory and StickerPanelState registered in the dependency
            // container above.
            componentRegistry.bind(
                DMTStickerPanelUiComponent::class.java,
                RecordStickerComponentProvider(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                RecordStickerPanelViewModel::class.java,
                StickerPanelApiProvider(DMTStickerPanelUiComponent::class.java)
            )
            for (apiInterface in RecordStickerPanelViewModel::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in RecordStickerPanelViewModel>)
                }
            }
            componentClasses.add(DMTStickerPanelUiComponent::class.java)
        }
        // The quick shoot flag is read again here, not stored. It decides whether progress comes
        // from the quick shoot control plus split shoot, or from the standard control progress
        // alone.
        if (EnableQuickShootExperiment.isEnable()) {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    QuickShootControlProgressComponent::class.java,
                    QuickShootControlProgressProvider(descriptor, scene, container)
                )
                // Both progress branches bind RecordProgressView, so consumers request the same
                // API whichever progress component is present.
                val binding = componentRegistry.bind(
                    RecordProgressView::class.java,
                    QuickShootControlProgressApiProvider(QuickShootControlProgressComponent::class.java)
                )
                for (apiInterface in RecordProgressView::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in RecordProgressView>)
                    }
                }
                componentClasses.add(QuickShootControlProgressComponent::class.java)
            }
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // SplitShootComponent is bound only in the quick shoot case and has no counterpart
                // in the else branch.
                componentRegistry.bind(
                    SplitShootComponent::class.java,
                    SplitShootComponentProvider(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    SplitShootApi::class.java,
                    SplitShootApiProvider(SplitShootComponent::class.java)
                )
                for (apiInterface in SplitShootApi::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in SplitShootApi>)
                    }
                }
                componentClasses.add(SplitShootComponent::class.java)
            }
        } else {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // This is the standard progress component, used whenever quick shoot is off.
                componentRegistry.bind(
                    RecordControlProgressComponent::class.java,
                    RecordControlProgressProvider(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    RecordProgressView::class.java,
                    RecordControlProgressApiProvider(RecordControlProgressComponent::class.java)
                )
                for (apiInterface in RecordProgressView::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in RecordProgressView>)
                    }
                }
                componentClasses.add(RecordControlProgressComponent::class.java)
            }
        }

        // The test is negated here and paired with a plain StickerDockHelper.isEnabled() check
        // further down. As a result, either the plain dock bar with bubble moments is bound, or
        // the dock bar with stickers is.
        if (!StickerDockHelper.isEnabled()) {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    RecordDockBarComponent::class.java,
                    RecordDockBarProvider(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    DockBarApi::class.java,
                    RecordDockBarApiProvider(RecordDockBarComponent::class.java)
                )
                for (apiInterface in DockBarApi::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in DockBarApi>)
                    }
                }
                componentClasses.add(RecordDockBarComponent::class.java)
            }

            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // Bubble moments are bound only while the sticker dock is disabled. They are
                // grouped with the plain dock bar under the same condition.
                componentRegistry.bind(
                    BubbleMomentsComponent::class.java,
                    BubbleMomentsComponentProvider(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    BubbleMomentsListener::class.java,
                    BubbleMomentsApiProvider(BubbleMomentsComponent::class.java)
                )
                for (apiInterface in BubbleMomentsListener::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in BubbleMomentsListener>)
                    }
                }
                componentClasses.add(BubbleMomentsComponent::class.java)
            }
        }

        // This third read of the quick shoot flag picks the bottom tab. The story base tab and the
        // quick shoot guide are bound together; otherwise only the standard bottom tab is bound.
        if (EnableQuickShootExperiment.isEnable()) {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    StoryBaseRecordBottomTabComponent::class.java,
                    StoryBaseRecordBottomTabProvider(descriptor, scene, container)
                )
                // Both bottom tab branches bind BottomTabHost, so the API type stays the same
                // while the component behind it changes.
                val binding = componentRegistry.bind(
                    BottomTabHost::class.java,
                    StoryBottomTabApiProvider(StoryBaseRecordBottomTabComponent::class.java)
                )
                for (apiInterface in BottomTabHost::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in BottomTabHost>)
                    }
                }
                componentClasses.add(StoryBaseRecordBottomTabComponent::class.java)
            }

            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // QuickShootGuideProvider receives only the descriptor, not the scene or the
                // container.
                componentRegistry.bind(
                    QuickShootGuideComponent::class.java,
                    QuickShootGuideProvider(descriptor)
                )
                val binding = componentRegistry.bind(
                    QuickShootGuideApi::class.java,
                    QuickShootGuideApiProvider(QuickShootGuideComponent::class.java)
                )
                for (apiInterface in QuickShootGuideApi::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in QuickShootGuideApi>)
                    }
                }
                componentClasses.add(QuickShootGuideComponent::class.java)
            }
        } else {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // This is the standard bottom tab, bound whenever quick shoot is off.
                componentRegistry.bind(
                    RecordBottomTabComponent::class.java,
                    RecordBottomTabProvider(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    BottomTabHost::class.java,
                    RecordBottomTabApiProvider(RecordBottomTabComponent::class.java)
                )
                for (apiInterface in BottomTabHost::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in BottomTabHost>)
                    }
                }
                componentClasses.add(RecordBottomTabComponent::class.java)
            }
        }

        // This block complements the negated check above. When the sticker dock is enabled, only
        // the dock bar with stickers is bound, under StickerDockApi.
        if (StickerDockHelper.isEnabled()) {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    RecordDockBarWithStickerComponent::class.java,
                    RecordDockBarWithStickerProvider(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    StickerDockApi::class.java,
                    RecordDockBarWithStickerApiProvider(RecordDockBarWithStickerComponent::class.java)
                )
                for (apiInterface in StickerDockApi::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in StickerDockApi>)
                    }
                }
                componentClasses.add(RecordDockBarWithStickerComponent::class.java)
            }
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // From here to the filter components, commerce, status and satellite camera are bound
            // without any condition.
            componentRegistry.bind(
                RecordCommerceComponent::class.java,
                RecordCommerceProvider(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                CommerceApi::class.java,
                RecordCommerceApiProvider(RecordCommerceComponent::class.java)
            )
            for (apiInterface in CommerceApi::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in CommerceApi>)
                }
            }
            componentClasses.add(RecordCommerceComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The status component is reached through StatusApi.
            componentRegistry.bind(
                RecordStatusComponent::class.java,
                RecordStatusProvider(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                StatusApi::class.java,
                RecordStatusApiProvider(RecordStatusComponent::class.java)
            )
            for (apiInterface in StatusApi::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in StatusApi>)
                }
            }
            componentClasses.add(RecordStatusComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The satellite camera component is reached through RecordSatCameraView.
            componentRegistry.bind(
                RecordSatCameraComponent::class.java,
                RecordSatCameraProvider(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                RecordSatCameraView::class.java,
                RecordSatCameraApiProvider(RecordSatCameraComponent::class.java)
            )
            for (apiInterface in RecordSatCameraView::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in RecordSatCameraView>)
                }
            }
            componentClasses.add(RecordSatCameraComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The filter panel UI component is built by RecordCommonComponentProvider and reached
            // through FilterPanelViewModel via FilterPanelServiceProvider.
            componentRegistry.bind(FilterPanelUiComponent::class.java, RecordCommonComponentProvider(descriptor, scene, container))
            val binding = componentRegistry.bind(
                FilterPanelViewModel::class.java,
                FilterPanelServiceProvider(FilterPanelUiComponent::class.java)
            )
            for (apiInterface in FilterPanelViewModel::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in FilterPanelViewModel>)
                }
            }
            componentClasses.add(FilterPanelUiComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The filter indicator logic has its own binding under FilterIndicatorApi, separate
            // from the filter panel.
            componentRegistry.bind(
                FilterIndicatorLogicComponent::class.java,
                FilterIndicatorProvider(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                FilterIndicatorApi::class.java,
                FilterIndicatorServiceProvider(FilterIndicatorLogicComponent::class.java)
            )
            for (apiInterface in FilterIndicatorApi::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in FilterIndicatorApi>)
                }
            }
            componentClasses.add(FilterIndicatorLogicComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The music cut component is reached through CutMusicContract.
            componentRegistry.bind(
                MusicCutComponent::class.java,
                MusicCutComponentFactory(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                CutMusicContract::class.java,
                MusicCutServiceProvider(MusicCutComponent::class.java)
            )
            for (apiInterface in CutMusicContract::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in CutMusicContract>)
                }
            }
            componentClasses.add(MusicCutComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The countdown component is reached through CountDownApi.
            componentRegistry.bind(
                CountDownComponent::class.java,
                CountDownComponentFactory(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                CountDownApi::class.java,
                CountDownServiceProvider(CountDownComponent::class.java)
            )
            for (apiInterface in CountDownApi::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in CountDownApi>)
                }
            }
            componentClasses.add(CountDownComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // The green screen component is reached through GreenScreenApi.
            componentRegistry.bind(
                RecordGreenScreenComponent::class.java,
                RecordGreenScreenComponentFactory(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                GreenScreenApi::class.java,
                RecordGreenScreenServiceProvider(RecordGreenScreenComponent::class.java)
            )
            for (apiInterface in GreenScreenApi::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in GreenScreenApi>)
                }
            }
            componentClasses.add(RecordGreenScreenComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // MainReuseUIComponent is reached through MainReuseViewModel.
            componentRegistry.bind(
                MainReuseUIComponent::class.java,
                MainReuseUIComponentFactory(descriptor, scene, container)
            )
            val binding = componentRegistry.bind(
                MainReuseViewModel::class.java,
                MainReuseServiceProvider(MainReuseUIComponent::class.java)
            )
            for (apiInterface in MainReuseViewModel::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in MainReuseViewModel>)
                }
            }
            componentClasses.add(MainReuseUIComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // PlanCUIComponentFactory receives only the descriptor, unlike most factories here,
            // which also receive the scene and the container.
            componentRegistry.bind(
                PlanCUIComponent::class.java,
                PlanCUIComponentFactory(descriptor)
            )
            val binding = componentRegistry.bind(
                PlanCUIApiComponent::class.java,
                PlanCServiceProvider(PlanCUIComponent::class.java)
            )
            for (apiInterface in PlanCUIApiComponent::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in PlanCUIApiComponent>)
                }
            }
            componentClasses.add(PlanCUIComponent::class.java)
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            // LiveLogicComponentFactory also receives only the descriptor. The component is
            // reached through LiveEffectLogic.
            componentRegistry.bind(
                LiveLogicComponent::class.java,
                LiveLogicComponentFactory(descriptor)
            )
            val binding = componentRegistry.bind(
                LiveEffectLogic::class.java,
                LiveServiceProvider(LiveLogicComponent::class.java)
            )
            for (apiInterface in LiveEffectLogic::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in LiveEffectLogic>)
                }
            }
            componentClasses.add(LiveLogicComponent::class.java)
        }

        // ShortVideoContext is read from the built container, and the same type is fetched again
        // for the expose check and the comment video below.
        val shortVideoContext = container.get(ShortVideoContext::class.java)
        // The duet layout component is bound only when DuetLayoutPolicy accepts this context. If
        // it is not bound, DuetLayoutModeViewModel has no binding from create.
        if (DuetLayoutPolicy.isEnabled(shortVideoContext)) {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    RecordDuetLayoutComponent::class.java,
                    RecordDuetLayoutComponentFactory(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    DuetLayoutModeViewModel::class.java,
                    RecordDuetLayoutServiceProvider(RecordDuetLayoutComponent::class.java)
                )
                for (apiInterface in DuetLayoutModeViewModel::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in DuetLayoutModeViewModel>)
                    }
                }
                componentClasses.add(RecordDuetLayoutComponent::class.java)
            }
        }

        // Because of short-circuiting, ExposeSwitches.Gate is read only when ExposePropChecker
        // accepts the context. Both must be true for the bubble sticker to be bound.
        if (ExposePropChecker.isEnabled(
                container.get(ShortVideoContext::class.java)
            ) && ExposeSwitches.Gate.isEnabled
        ) {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                componentRegistry.bind(
                    BubbleStickerComponent::class.java,
                    BubbleStickerComponentFactory(descriptor, scene, container)
                )
                val binding = componentRegistry.bind(
                    BubbleStickerCallback::class.java,
                    BubbleStickerServiceProvider(BubbleStickerComponent::class.java)
                )
                for (apiInterface in BubbleStickerCallback::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in BubbleStickerCallback>)
                    }
                }
                componentClasses.add(BubbleStickerComponent::class.java)
            }
        }

        // The comment video model is read once and used twice: first to decide whether the comment
        // sticker is bound, then to build it.
        val originCommentVideo = container.get(ShortVideoContext::class.java).commentVideoModel
        if (CommentUtils.isDataValid(originCommentVideo)) {
            dslContainer.logicContainer.apply {
                val descriptor = ComponentDescriptor()
                // This is the only factory here that receives a model value in addition to the
                // descriptor, scene and container.
                componentRegistry.bind(
                    RecordCommentStickerComponent::class.java,
                    RecordCommentStickerComponentFactory(descriptor, originCommentVideo, scene, container)
                )
                val binding = componentRegistry.bind(
                    CommentStickerHost::class.java,
                    CommentStickerSceneLogServiceProvider(RecordCommentStickerComponent::class.java)
                )
                for (apiInterface in CommentStickerHost::class.java.interfaces) {
                    if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                        binding.alias(apiInterface as Class<in CommentStickerHost>)
                    }
                }
                componentClasses.add(RecordCommentStickerComponent::class.java)
            }
        }

        dslContainer.logicContainer.apply {
            val descriptor = ComponentDescriptor()
            componentRegistry.bind(
                RecordSceneLogLogicComponent::class.java,
                RecordSceneLogLogicComponentFactory(descriptor)
            )
            // The same provider class used for the comment sticker is used here, this time given
            // RecordSceneLogLogicComponent. It binds ReactionComponent to the scene log component.
            // This block runs whether or not the comment sticker was bound.
            val binding = componentRegistry.bind(
                ReactionComponent::class.java,
                CommentStickerSceneLogServiceProvider(RecordSceneLogLogicComponent::class.java)
            )
            for (apiInterface in ReactionComponent::class.java.interfaces) {
                if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                    binding.alias(apiInterface as Class<in ReactionComponent>)
                }
            }
            componentClasses.add(RecordSceneLogLogicComponent::class.java)
        }

        // attach runs only after every bind and componentClasses.add above. The logic container
        // therefore holds the full set of bindings chosen by this call's flags when it is
        // attached.
        dslContainer.attach()
    }
}
