/*
 * Builds the root scene of a story recording screen. It inflates a root layout, can close the
 * screen on a downward fling, and wires the screen's features into dependency containers. In e, it
 * first stores a RecordingContext built from the activity-level container under the
 * "record_env_context" key. It then registers this scene and two sticker-panel providers in the
 * scene's view-model container and builds it, binds each feature's logic component and API into
 * the logic container, and builds that registry last. Each feature is a pair of factories: one
 * constructs the component from the container, the other fetches that component back and returns
 * its provideApi(). Most methods first offer the call to PatchProxy and return the patch's result
 * when it reports support, so their bodies run only when no patch claims the call.
 */
package com.ss.android.ugc.aweme.story

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ActivityResolver
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.als.dsl.LogicComponentRegistry
import com.bytedance.als.dsl.SceneViewModels
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.bytedance.creativex.recorder.filter.panel.FilterPanelUiComponent
import com.bytedance.creativex.recorder.filter.panel.FilterPanelViewModel
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.effectpanel.FilterPanelFactory
import com.ss.android.ugc.aweme.effectpanel.StickerPanelFactory
import com.ss.android.ugc.aweme.experiment.EnableCloseCameraDownwardExperiment
import com.ss.android.ugc.aweme.property.EnableLightCameraExperiment
import com.ss.android.ugc.aweme.servicimpl.FastShootTabModule
import com.ss.android.ugc.aweme.servicimpl.ShootTabType
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.reuse.MainReuseUIComponent
import com.ss.android.ugc.aweme.shortvideo.reuse.MainReuseViewModel
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.ReactionComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.RecordSceneLogLogicComponent
import com.ss.android.ugc.aweme.sticker.panel.StickerPanelState
import com.ss.android.ugc.aweme.stickerdock.StickerDockApi
import com.ss.android.ugc.aweme.stickerdock.RecordDockBarWithStickerComponent
import com.ss.android.ugc.aweme.story.experiment.SnapTextExperiment
import com.ss.android.ugc.aweme.story.quickshoot.QuickShootControlProgressComponent
import com.ss.android.ugc.aweme.toolbar.IconProviderRegistry
import com.ss.android.ugc.aweme.toolbar.StoryToolbarBinder
import com.ss.android.ugc.aweme.toolbar.ToolbarIconRegistry
import com.ss.android.ugc.aweme.utils.StringResUtils
import com.ss.android.ugc.gamora.recorder.beauty.BeautyPanel
import com.ss.android.ugc.gamora.recorder.beauty.BeautyPanelFactory
import com.ss.android.ugc.gamora.recorder.beauty.RecordBeautyPanelComponent
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabHost
import com.ss.android.ugc.gamora.recorder.bottom.RecordBottomTabComponent
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicApi
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicComponent
import com.ss.android.ugc.gamora.recorder.control.RecordDockBarApiComponent
import com.ss.android.ugc.gamora.recorder.control.RecordDockBarComponent
import com.ss.android.ugc.gamora.recorder.control.stickerdock.StickerDockHelper
import com.ss.android.ugc.gamora.recorder.exit.ExitApi
import com.ss.android.ugc.gamora.recorder.exit.RecordExitComponent
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressView
import com.ss.android.ugc.gamora.recorder.sticker.StickerComponentFactory
import com.ss.android.ugc.gamora.recorder.sticker.panel.DMTStickerPanelUiComponent
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanelViewModel
import com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanelBuilder
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.StoryBaseToolbarLogicComponent
import com.ss.android.ugc.gamora.recorder.toolbar.refactory.ToolbarViewModel
import com.ss.android.ugc.gamora.recording.RecordingContext
import com.ss.android.ugc.tools.view.a.ActivityResultListener
import kotlin.Lazy
import kotlin.math.abs

/**
 * Root GroupScene of the story recorder. It also implements ActivityResultListener, and
 * inflateRootView registers it with a host StoryRecordActivity through addSceneLifeCycleListener.
 */
class StoryRecordRootScene : GroupScene(), ActivityResultListener {

    /**
     * Delegates to inflateRootView, so the patch check and the listener registration there also
     * apply to this override.
     */
    override fun a(
        inflater: LayoutInflater,
        group: ViewGroup,
        bundle: Bundle?
    ): View {
        // The inflated root is returned unchanged; inflateRootView passes false as the attach
        // flag, so the caller decides where it is attached.
        return inflateRootView(inflater, group, bundle)
    }

    /**
     * Installs the slide-down-to-close gesture on the gesture layout when the experiment is on;
     * with it off, only the superclass work runs.
     */
    override fun a(view: View, bundle: Bundle?) {
        // A supported patch replaces the whole body, including the super call below.
        if (PatchProxy.proxy(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 188740).isSupported) {
            return
        }
        super.a(view, bundle)

        // The flag is read once here, so a layout set up while the flag was off gets no fling
        // listener at all.
        if (EnableCloseCameraDownwardExperiment.isEnable) {
            // findViewById returns null when the id is absent, and the ?.also then skips the
            // listener setup instead of crashing.
            view.findViewById<VideoRecordGestureLayout>(2131168620)?.also {
                // Only onFling is overridden; every other gesture keeps the adapter's behaviour.
                it.setOnGestureListener(object : VideoRecordGestureLayout.VideoRecordGestureAdapter() {
                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent?,
                        velocityX: Float,
                        velocityY: Float
                    ): Boolean {
                        // Inside the anonymous listener, this is the listener object, and the
                        // patch lookup uses gestureListenerRedirect rather than the scene's field.
                        val result = PatchProxy.proxy(
                            arrayOf<Any?>(e1, e2, velocityX, velocityY),
                            this,
                            gestureListenerRedirect,
                            false,
                            188735
                        )
                        if (result.isSupported) {
                            // A patched fling must yield a Boolean, or the cast throws.
                            return result.result as Boolean
                        }
                        // Null events fall through to the adapter's onFling. With both events
                        // present, the method decides on its own and never calls super.
                        if (e1 != null && e2 != null) {
                            // a mostly vertical downward swipe closes the page while nothing has been recorded
                            if (e2.y > e1.y && abs(e1.y - e2.y) > abs(e1.x - e2.x)) {
                                // Worked example: from (100, 200) to (130, 500), e2.y is below
                                // e1.y and the vertical distance of 300 beats the horizontal 30,
                                // so the swipe qualifies. From (100, 200) to (400, 260) it fails,
                                // and so does any upward swipe. The !! throws if no container is
                                // found.
                                val objectContainer = ActivityResolver.getObjectContainer(
                                    com.bytedance.scene.ktx.b.b(this@StoryRecordRootScene)
                                )!!
                                // ShortVideoContext comes from the activity-level container, not
                                // from the scene's view-model container.
                                val shortVideoContext = objectContainer[ShortVideoContext::class.java]
                                // Zero or a negative total counts as nothing recorded. Once any
                                // shooting time exists, the fling returns false and the page stays
                                // open.
                                if (shortVideoContext.shootingTotalTime <= 0L) {
                                    // The close event is logged before the finish, with
                                    // enter_method set to slide_down.
                                    EventLogger.logEvent(
                                        "close_video_shoot_page",
                                        EventMapBuilder.newBuilder().appendParam("enter_method", "slide_down").params
                                    )
                                    // When l is null, the event has already been logged but
                                    // nothing is finished, and control reaches the return false
                                    // below.
                                    val activity = this@StoryRecordRootScene.l
                                    if (activity != null) {
                                        activity.finish()
                                        // Returning true marks the fling as consumed, so the
                                        // layout does not handle it further.
                                        return true
                                    }
                                }
                            }
                            // Both events were present but the swipe did not close the page, so
                            // the fling is reported as not consumed.
                            return false
                        }
                        // Reached only when e1 or e2 is null.
                        return super.onFling(e1, e2, velocityX, velocityY)
                    }
                })
            }
        }
    }

    /**
     * Forwards every activity result to the PlanCUIComponent registered in e. Without a patch, the
     * return value is false whether or not the component acted on it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(requestCode, resultCode, intent),
            this,
            changeQuickRedirect,
            false,
            188736
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // Both the container lookup and find can yield null; either way the ?. chain skips the
            // call silently.
            ActivityResolver.getSceneObjectContainer(this)
                ?.find(PlanCUIComponent::class.java)
                ?.onActivityResult(requestCode, resultCode, intent)
            // The unpatched path reports the result as unhandled in every case.
            false
        }
    }

    /**
     * Registers the scene with the host activity and inflates the root layout.
     */
    fun inflateRootView(
        inflater: LayoutInflater, container: ViewGroup,
        bundle: Bundle?
    ): ViewGroup {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, bundle),
            this,
            changeQuickRedirect,
            false,
            188737
        )
        if (result.isSupported) {
            // A patched result must be a ViewGroup, or the cast throws.
            return result.result as ViewGroup
        }
        (l as? StoryRecordActivity)?.addSceneLifeCycleListener(this)
        // The inflated root is cast to ViewGroup, so the layout's top element must be a ViewGroup
        // or a ClassCastException follows. The attach flag is false, so nothing is added to
        // container here.
        return inflater.inflate(
            2131692283,
            container,
            false
        ) as ViewGroup
    }

    /**
     * Sets up all feature wiring. The order is fixed: the recording context is stored first, the
     * view-model container is built next, and the logic registry is built last, after every module
     * is bound.
     */
    override fun e(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bundle), this, changeQuickRedirect, false, 188739).isSupported) {
            return
        }
        // The superclass runs before any container work.
        super.e(bundle)

        // The RecordingContext is stored in params under the "record_env_context" key.
        val params = requireNavigationScene().H()
        // The !! throws a NullPointerException when no container is found for the scene.
        val context = ActivityResolver.getObjectContainer(com.bytedance.scene.ktx.b.b(this))!!
        // recordContext reads CameraComponent, RecordControlApi, StickerCore, RecordBeautyView,
        // FilterRecorder and ShortVideoContext from this container, so they must be available here
        // when e runs.
        params.a("record_env_context", recordContext(context))

        // containerBuilder collects registrations until build() is called below.
        val viewModel = SceneViewModels.getOCAdapterViewModel(this)
        val containerBuilder = viewModel.containerBuilder
        // Registered under GroupScene with a null name, so a request for GroupScene from this
        // container returns this root scene.
        containerBuilder.registerInstance(GroupScene::class.java, null, this)
        // registerSingle with a provider defers creating the sticker panel until the first
        // request. Later requests get the same instance. That instance pulls CameraComponent
        // from the container at that point.
        containerBuilder.registerSingle(StickerPanelState::class.java, null, object : ComponentProvider() {
            // Uses stickerPanelStateRedirect for its patch lookup.
            override fun provide(objectContainer: ObjectContainer): Any? {
                val result = PatchProxy.proxy(
                    arrayOf<Any?>(objectContainer),
                    this,
                    stickerPanelStateRedirect,
                    false,
                    188734
                )
                if (result.isSupported) {
                    return result.result
                }
                val activity = com.bytedance.scene.ktx.b.b(this@StoryRecordRootScene)
                // The effectpanel StickerPanelFactory creates the panel that becomes the
                // StickerPanelState single, fed with the CameraComponent from the container passed
                // to provide.
                return StickerPanelFactory.createStickerPanel(
                    activity,
                    objectContainer[CameraComponent::class.java]
                )
            }
        })
        // Fully qualified to tell the gamora StickerPanelFactory type apart from the effectpanel
        // factory imported above. Its provider delegates to StickerPanelBuilder.build.
        containerBuilder.registerSingle(
            com.ss.android.ugc.gamora.recorder.sticker.panel.StickerPanelFactory::class.java, null, StickerPanelProviderFactory()
        )
        // Both providers are registered before build(), so the built container includes them.
        viewModel.build()
        // The result is discarded; the !! only asserts that the container exists and throws if it
        // is null.
        viewModel.objectContainer()!!

        // Wraps the scene's logic container, which each module call below reads back through
        // registry.logicContainer.
        val registry = LogicComponentRegistry(ActivityResolver.getLogicContainer(this))
        // plan-c ui component
        module(
            registry,
            PlanCUIComponent::class.java,
            PlanCUIApiComponent::class.java,
            PlanCUIComponentFactory(ComponentDescriptor()),
            PlanCUIApiFactory(PlanCUIComponent::class.java)
        )
        // record beauty panel
        module(
            registry,
            RecordBeautyPanelComponent::class.java,
            BeautyPanel::class.java,
            BeautyPanelComponentFactory(ComponentDescriptor(), this),
            BeautyPanelApiFactory(RecordBeautyPanelComponent::class.java)
        )
        // record exit panel
        module(
            registry,
            RecordExitComponent::class.java,
            ExitApi::class.java,
            RecordExitComponentFactory(ComponentDescriptor(), this),
            RecordExitApiFactory(RecordExitComponent::class.java)
        )
        // record choose music
        module(
            registry,
            RecordChooseMusicComponent::class.java,
            ChooseMusicApi::class.java,
            ChooseMusicComponentFactory(ComponentDescriptor(), this),
            ChooseMusicApiFactory(RecordChooseMusicComponent::class.java)
        )
        // record sticker panel component
        module(
            registry,
            DMTStickerPanelUiComponent::class.java,
            RecordStickerPanelViewModel::class.java,
            StickerPanelComponentFactory(ComponentDescriptor(), this),
            StickerPanelApiFactory(DMTStickerPanelUiComponent::class.java)
        )
        // record toolbar
        module(
            registry,
            StoryBaseToolbarLogicComponent::class.java,
            ToolbarViewModel::class.java,
            ToolbarComponentFactory(ComponentDescriptor(), this),
            StoryBaseToolbarApiFactory(StoryBaseToolbarLogicComponent::class.java)
        )

        // record progress
        module(
            registry,
            QuickShootControlProgressComponent::class.java,
            RecordProgressView::class.java,
            QuickShootProgressComponentFactory(ComponentDescriptor(), this),
            QuickShootProgressApiFactory(QuickShootControlProgressComponent::class.java)
        )

        // utility panel
        if (!StickerDockHelper.isEnabled()) {
            // isEnabled() is read separately here and below. As long as it returns the same value
            // both times, exactly one dock bar is bound: this one when it is false, the sticker
            // dock variant when it is true.
            module(
                registry,
                RecordDockBarComponent::class.java,
                RecordDockBarApiComponent::class.java,
                RecordDockBarComponentFactory(ComponentDescriptor(), this),
                RecordDockBarApiFactory(RecordDockBarComponent::class.java)
            )
        }

        // The bottom tab component gets its tabs from getTabList at construction time.
        module(
            registry,
            RecordBottomTabComponent::class.java,
            BottomTabHost::class.java,
            RecordBottomTabComponentFactory(ComponentDescriptor(), this),
            RecordBottomTabApiFactory(RecordBottomTabComponent::class.java)
        )

        // utility panel
        if (StickerDockHelper.isEnabled()) {
            // The sticker dock variant is bound after the bottom tab, under StickerDockApi.
            module(
                registry,
                RecordDockBarWithStickerComponent::class.java,
                StickerDockApi::class.java,
                RecordDockBarWithStickerComponentFactory(ComponentDescriptor(), this),
                StickerDockApiFactory(RecordDockBarWithStickerComponent::class.java)
            )
        }

        //record filter panel
        module(
            registry,
            FilterPanelUiComponent::class.java,
            FilterPanelViewModel::class.java,
            FilterPanelComponentFactory(ComponentDescriptor(), this),
            FilterPanelApiFactory(FilterPanelUiComponent::class.java)
        )

        // The scene log component is exposed under ReactionComponent as its API type, and its
        // factory takes no scene.
        module(
            registry,
            RecordSceneLogLogicComponent::class.java,
            ReactionComponent::class.java,
            RecordSceneLogComponentFactory(ComponentDescriptor()),
            RecordSceneLogApiFactory(RecordSceneLogLogicComponent::class.java)
        )
        // main reuse
        module(
            registry,
            MainReuseUIComponent::class.java,
            MainReuseViewModel::class.java,
            MainReuseComponentFactory(ComponentDescriptor(), this),
            MainReuseApiFactory(MainReuseUIComponent::class.java)
        )
        // Built only after every module is bound, including whichever dock bar the helper
        // selected.
        registry.build()
    }

    // registers a logic component and its api, also under every api interface the api extends
    private fun module(
        registry: LogicComponentRegistry,
        componentClass: Class<out LogicComponent>,
        apiClass: Class<*>,
        componentProvider: ComponentProvider,
        apiProvider: ComponentProvider
    ) {
        // All bindings go straight into the logic container held by the registry.
        val logicContainer = registry.logicContainer
        // The component class maps to the factory that constructs it.
        logicContainer.componentRegistry.bind(componentClass, componentProvider)
        // The API binding is kept so aliases can be attached to it.
        val binding = logicContainer.componentRegistry.bind(apiClass, apiProvider)
        // getInterfaces returns only the interfaces apiClass declares directly. If apiClass
        // extends ComponentApi and FooApi, where FooApi extends ComponentApi, then FooApi is
        // aliased, ComponentApi is skipped, and interfaces further up the hierarchy are not
        // aliased.
        for (apiInterface in apiClass.interfaces) {
            // ComponentApi itself is excluded so the base type is not bound by every module.
            // Interfaces outside the ComponentApi hierarchy are skipped as well.
            if (apiInterface != ComponentApi::class.java && ComponentApi::class.java.isAssignableFrom(apiInterface)) {
                binding.alias(apiInterface)
            }
        }
        // Only the component class is recorded, not its API type.
        logicContainer.componentClasses.add(componentClass)
    }

    /**
     * Patch redirect fields, null by default. There is one for the scene's own methods, one for
     * the fling listener and one for the StickerPanelState provider.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var gestureListenerRedirect: ChangeQuickRedirect? = null

        @JvmField
        var stickerPanelStateRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Builds the beauty panel through BeautyPanelFactory.create with this scene and the requesting
     * container. The result is cast to LogicComponent, so a different type throws.
     */
    class BeautyPanelComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188722)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else BeautyPanelFactory.create(scene, objectContainer) as LogicComponent
        }
    }

    /**
     * Constructs RecordExitComponent directly from the scene and the container; ExitApi is later
     * obtained from it by RecordExitApiFactory.
     */
    class RecordExitComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188725)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else RecordExitComponent(scene, objectContainer) as LogicComponent
        }
    }

    /**
     * Constructs RecordChooseMusicComponent with the scene, the container and two boolean
     * arguments, both false.
     */
    class ChooseMusicComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188726)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else RecordChooseMusicComponent(
                scene,
                objectContainer,
                false,
                false
            ) as LogicComponent
        }
    }

    /**
     * Builds the sticker panel component and configures it through a lambda that sets its activity
     * and container sources.
     */
    class StickerPanelComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) : ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null

            @JvmField
            var stickerPanelConfiguratorRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188728)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else StickerComponentFactory.createStickerComponent(
                objectContainer,
                scene,
                2131173258
            ) l@{
                // Inside the labelled lambda, this is the configuration object passed in.
                val config = this
                // Uses stickerPanelConfiguratorRedirect with the enclosing factory as receiver. A
                // supported patch returns from the lambda and leaves both sources unset.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(config),
                        this@StickerPanelComponentFactory,
                        stickerPanelConfiguratorRedirect,
                        false,
                        188727
                    ).isSupported
                ) {
                    return@l
                }
                // The activity source comes from the FragmentActivity registered with a null name
                // in the requesting container.
                config.activitySource =
                    StickerComponentFactory.fromActivity(objectContainer.getNamed(FragmentActivity::class.java, null))
                config.containerSource = StickerComponentFactory.fromContainer(objectContainer)
            } as LogicComponent
        }
    }

    /**
     * Binds the toolbar through StoryToolbarBinder. The icon registry is picked on each provide
     * call: ToolbarIconRegistry when the light camera experiment is on, IconProviderRegistry
     * otherwise.
     */
    class ToolbarComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188729)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else StoryToolbarBinder().bind(
                scene,
                objectContainer,
                if (EnableLightCameraExperiment.isEnable) ToolbarIconRegistry() else IconProviderRegistry()
            ) as LogicComponent
        }
    }

    /**
     * Constructs the quick-shoot progress component with the same view id that the sticker and
     * filter factories pass.
     */
    class QuickShootProgressComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188730)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else QuickShootControlProgressComponent(
                objectContainer,
                scene,
                2131173258
            ) as LogicComponent
        }
    }

    /**
     * Used only when the sticker dock helper is disabled.
     */
    class RecordDockBarComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188731)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else RecordDockBarComponent(
                scene,
                objectContainer
            ) as LogicComponent
        }
    }

    /**
     * Calls the outer scene's private getTabList, which a nested class may reach, so a fresh
     * one-tab list is built for each component.
     */
    class RecordBottomTabComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188732)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else RecordBottomTabComponent(
                scene,
                objectContainer,
                scene.getTabList(objectContainer)
            ) as LogicComponent
        }
    }

    /**
     * Used only when the sticker dock helper is enabled; it is exposed through StickerDockApi.
     */
    class RecordDockBarWithStickerComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188733)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else RecordDockBarWithStickerComponent(
                scene,
                objectContainer
            ) as LogicComponent
        }
    }

    /**
     * Builds a new list on each call, always holding one quick-shoot tab labelled from
     * RECORD_QUICK's tag string, with the "fast_shoot" key and the true flag.
     */
    private fun getTabList(objectContainer: ObjectContainer): List<FastShootTabModule> {
        val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188741)
        if (result.isSupported) {
            // A patched result is cast unchecked, so a list with wrong elements fails later, at
            // the point of use.
            @Suppress("UNCHECKED_CAST")
            return result.result as List<FastShootTabModule>
        }
        val tabList = ArrayList<FastShootTabModule>()
        tabList.add(
            FastShootTabModule(
                SnapTextExperiment.snapText,
                StringResUtils.getString(ShootTabType.RECORD_QUICK.getTagResId()),
                "fast_shoot",
                true,
                objectContainer
            )
        )
        return tabList
    }

    /**
     * Assembles the RecordingContext stored in e.
     */
    private fun recordContext(objectContainer: ObjectContainer): RecordingContext {
        val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188738)
        if (result.isSupported) {
            return result.result as RecordingContext
        }
        // All five collaborators come from the activity-level container passed in. mediaController
        // and editorTools are both read from the camera view of the same CameraComponent.
        val context = objectContainer.get(CameraComponent::class.java)
        val recordController = objectContainer.get(RecordControlApi::class.java)
        val stickerCore = objectContainer.get(StickerCore::class.java)
        val recordBeautyView = objectContainer.get(RecordBeautyView::class.java)
        val filterRecorder = objectContainer.get(FilterRecorder::class.java)
        val ctx = RecordingContext()
        ctx.activity = com.bytedance.scene.ktx.b.b(this)
        ctx.shortVideoContext = objectContainer[ShortVideoContext::class.java]
        ctx.mediaController = context.cameraView.mediaController
        ctx.editorTools = context.cameraView.effectController
        ctx.cameraApiComponent = context
        ctx.recordController = recordController
        @Suppress("UNCHECKED_CAST")
        ctx.stickerModule = StickerCoreLazy(stickerCore) as Lazy<StickerCore>
        ctx.beautyApi = recordBeautyView
        ctx.filterModule = filterRecorder
        ctx.recorderApi = context.recordSession
        // The source tag is a fixed string.
        ctx.sourceTag = "VideoRecordNewActivity"
        // A new context is built on each call.
        return ctx
    }

    /**
     * Returns the PlanCUIComponent's API by resolving the component class from the container and
     * calling provideApi, so the component factory runs first if the component does not exist yet.
     */
    class PlanCUIApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188712)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Resolves RecordBottomTabComponent and returns its provideApi as the BottomTabHost binding.
     */
    class RecordBottomTabApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188711)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Bound only in the dock bar branch without sticker dock; it yields RecordDockBarComponent's
     * API.
     */
    class RecordDockBarApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188710)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Yields the progress component's API for RecordProgressView requests.
     */
    class QuickShootProgressApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188709)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Yields the toolbar component's API for ToolbarViewModel requests.
     */
    class StoryBaseToolbarApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188708)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Yields the sticker panel component's API for RecordStickerPanelViewModel requests.
     */
    class StickerPanelApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188707)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Creates the filter panel through FilterPanelFactory with the scene, the container and the
     * shared view id.
     */
    class FilterPanelComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188723)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else FilterPanelFactory.createFilterPanel(
                scene,
                objectContainer,
                2131173258
            ) as LogicComponent
        }
    }

    /**
     * Yields the sticker dock bar component's API; it is bound only when the sticker dock helper
     * is enabled.
     */
    class StickerDockApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188713)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Yields the filter panel component's API for FilterPanelViewModel requests.
     */
    class FilterPanelApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188714)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Builds the scene log component from the container alone, without a scene reference.
     */
    class RecordSceneLogComponentFactory(private val componentDescriptor: ComponentDescriptor) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188715)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else RecordSceneLogLogicComponent(objectContainer) as LogicComponent
        }
    }

    /**
     * Its result is what requests for ReactionComponent receive.
     */
    class RecordSceneLogApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188716)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Constructs MainReuseUIComponent from the scene and the container.
     */
    class MainReuseComponentFactory(
        private val componentDescriptor: ComponentDescriptor,
        private val scene: StoryRecordRootScene
    ) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188724)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else MainReuseUIComponent(
                scene,
                objectContainer
            ) as LogicComponent
        }
    }

    /**
     * Yields the main reuse component's API for MainReuseViewModel requests.
     */
    class MainReuseApiFactory(private val componentClass: Class<out LogicComponent>) : ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188717)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Yields the beauty panel component's API for BeautyPanel requests.
     */
    class BeautyPanelApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188718)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Yields the exit component's API for ExitApi requests.
     */
    class RecordExitApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188719)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Yields the choose-music component's API for ChooseMusicApi requests.
     */
    class ChooseMusicApiFactory(private val componentClass: Class<out LogicComponent>) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188720)
            return if (result.isSupported) {
                result.result as ComponentApi
            } else objectContainer[componentClass].provideApi()
        }
    }

    /**
     * Registered as a single, so StickerPanelBuilder.build runs at most once per container; a
     * patched result is returned without a cast.
     */
    class StickerPanelProviderFactory :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188721)
            return if (result.isSupported) {
                result.result
            } else StickerPanelBuilder.build(objectContainer)
        }
    }

    /**
     * Builds PlanCUIComponent from the container alone. onActivityResult later finds this instance
     * through the scene container.
     */
    class PlanCUIComponentFactory(private val componentDescriptor: ComponentDescriptor) :
        ComponentProvider() {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun provide(objectContainer: ObjectContainer): Any? {
            val result = PatchProxy.proxy(arrayOf<Any?>(objectContainer), this, changeQuickRedirect, false, 188706)
            return if (result.isSupported) {
                result.result as LogicComponent
            } else PlanCUIComponent(objectContainer) as LogicComponent
        }
    }

    /**
     * A Lazy that computes nothing; it only hands back the reference given at construction.
     */
    class StickerCoreLazy internal constructor(val stickerCore: StickerCore?) :
        Lazy<StickerCore?> {
        override val value: StickerCore?
            get() = stickerCore

        /**
         * Reports true only when a non-null core was supplied.
         */
        override fun isInitialized(): Boolean {
            return stickerCore != null
        }
    }
}
