package com.ss.android.ugc.aweme.story

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.ApiCenter
import com.bytedance.als.ComponentRegistry
import com.bytedance.als.dsl.ActivityResolver
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.als.dsl.DslLogicContainer
import com.bytedance.creativex.recorder.filter.core.FilterApiComponent
import com.bytedance.creativex.recorder.filter.core.FilterLogicComponent
import com.bytedance.creativex.recorder.filter.core.FilterRecorder
import com.bytedance.creativex.recorder.filter.swipe.FilterSwipeLogicComponent
import com.bytedance.creativex.recorder.filter.swipe.SwipeView
import com.bytedance.scene.NavigationSceneUtils
import com.ss.android.ugc.aweme.shortvideo.EditContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyLogicComponent
import com.ss.android.ugc.aweme.shortvideo.beauty.RecordBeautyView
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.DMTRecordControlComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.component.AwemeCameraCoreComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.ExtendedCameraComponent
import com.ss.android.ugc.aweme.shortvideo.ui.config.RecordComponentConfig
import com.ss.android.ugc.aweme.story.shootvideo.record.StoryRecordFragment
import com.ss.android.ugc.aweme.story.shootvideo.record.StoryShortVideoContextViewModel
import com.ss.android.ugc.gamora.recorder.exit.ExitApi
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.RecordStickerLogicComponent
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import com.ss.android.ugc.tools.view.a.ActivityResultListener

/**
 * Hosts the story record screen: the record root scene ([StoryRecordRootScene], through the scene
 * framework, over the record components of this activity's container) and, beside it, the
 * [StoryRecordFragment] (camera cover, record button, side buttons). It is started by
 * AVStoryServiceImpl.launchRecord.
 */
class StoryRecordActivity : AppCompatActivity() {
    /** The shoot's context, read by the camera and record-control factories when they create. */
    private val recordContext = EditContext()

    fun getRecordContext(): EditContext = recordContext

    /** The scenes that take this activity's results (the record root scene adds itself). */
    private val sceneResultListeners = ArrayList<ActivityResultListener>()

    fun addSceneLifeCycleListener(listener: ActivityResultListener) {
        sceneResultListeners.add(listener)
    }

    /** Hands a result to the scenes in the order they were added, until one takes it. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sceneResultListeners.any { it.onActivityResult(requestCode, resultCode, data) }
    }

    /** The record root scene, made by [RootSceneFactory] for the scene framework. */
    val rootScene = StoryRecordRootScene()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's container, which the root scene reads when it comes up: the session (the
        // fragment's too), the effect platform, the components' config and the core components.
        val model = ActivityResolver.of(this)
        val container = model.containerBuilder
        container.registerInstance(FragmentActivity::class.java, null, this)
        container.registerInstance(AppCompatActivity::class.java, null, this)
        val shoot = ViewModelProviders.of(this).get(StoryShortVideoContextViewModel::class.java).shortVideoContext
        container.registerInstance(ShortVideoContext::class.java, null, shoot)
        // The page's shoot as the record parts that read it from the activity's view model find it.
        ViewModelProviders.of(this).get(ShortVideoContextViewModel::class.java).shortVideoContext = shoot
        container.registerSingle(EffectDataHost::class.java, null, EffectPlatformProvider())
        container.registerSingle(RecordComponentConfig::class.java, null, ShortVideoUiProvider())
        val core = ComponentRegistry(container)
        core.bind(AwemeCameraCoreComponent::class.java, CameraCoreComponentFactory(ComponentDescriptor(), this))
            .alias(CameraComponent::class.java).alias(CameraApiComponent::class.java).alias(ExtendedCameraComponent::class.java)
        core.bind(DMTRecordControlComponent::class.java, RecordControlComponentFactory(ComponentDescriptor(), this))
            .alias(RecordControlApi::class.java)
        core.bind(FilterLogicComponent::class.java, FilterComponentFactory(ComponentDescriptor(),
            object : FilterLogicComponent.Callback {}, FilterDataInitializer, BeautyEnabledProvider))
            .alias(FilterApiComponent::class.java).alias(FilterRecorder::class.java)
        core.bind(FilterSwipeLogicComponent::class.java, FilterSwipeComponentFactory(ComponentDescriptor())).alias(SwipeView::class.java)
        core.bind(RecordBeautyLogicComponent::class.java, BeautyComponentFactory(ComponentDescriptor()))
            .alias(RecordBeautyView::class.java)
        core.bind(RecordStickerLogicComponent::class.java, StickerLogicComponentFactory(ComponentDescriptor()))
            .alias(StickerCoreApiComponent::class.java).alias(StickerCore::class.java)
        model.build()
        DslLogicContainer(this).apply {
            logicContainer.componentClasses.addAll(listOf(AwemeCameraCoreComponent::class.java, DMTRecordControlComponent::class.java,
                FilterLogicComponent::class.java, FilterSwipeLogicComponent::class.java,
                RecordBeautyLogicComponent::class.java, RecordStickerLogicComponent::class.java))
            attach()
        }
        // The root scene over the components (its own scene components come up in its e(bundle)),
        // and the fragment's camera cover, record button and side buttons above it.
        NavigationSceneUtils.setupWithActivity(this, StoryRecordRootScene::class.java, intent.extras, RootSceneFactory(rootScene))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, StoryRecordFragment()).commitNow()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The root scene's exit component (its close control) leaves the screen; the scene has
        // made its components once the activity is created.
        ApiCenter.of(this).getOrNull(ExitApi::class.java)?.exitEvent?.observe(this) { finish() }
    }
}
