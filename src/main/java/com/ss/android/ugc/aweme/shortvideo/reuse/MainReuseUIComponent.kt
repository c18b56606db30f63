/*
 * Builds the music sticker part of the main reuse UI. It picks one of two sticker scenes from the
 * A/B flags, gets the plan component from the object container, and links adding and removing the
 * scene to view-model events. The sticker scene is created on first read and stays null when
 * neither flag is on, so every hook checks it before it touches the parent scene. Events are
 * handled only after cd_ runs, because the view model and its subscriptions are set up there.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.setting.MainReuseMusicStickerAB
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.gamora.recording.RecordingContext

class MainReuseUIComponent(
    private val parentScene: GroupScene,
    private val diContainer: ObjectContainer
) : UiComponent<MainReuseViewModel>(), BaseJediView, ContainerApi {
    /**
     * Fetches the value stored under "record_env_context" from the parent scene; the !! throws if
     * that lookup returns null when the factory runs.
     */
    private val viewModelFactory: () -> MainReuseViewModel = {
        val scene = o()
        MainReuseViewModel(
            scene.H().a<RecordingContext>("record_env_context")!!,
            scene,
            diContainer
        )
    }

    /**
     * Property initializers run in declaration order, and the constructor sets diContainer first,
     * so j() already returns it here.
     */
    private val planCUIApiDelegate = LazyComponentDelegate(
        j().b(PlanCUIApiComponent::class.java, null)
    )
    val planCUIApi by planCUIApiDelegate
    private lateinit var mainReuseViewModel: MainReuseViewModel

    // Null when neither music sticker style is enabled
    private val musicStickerSceneLazy = lazy<MainReuseMusicStickerScene?> {
        // Style A is checked first, so if both flags are on, style A wins.
        when {
            // Evaluating either branch reads planCUIApi, so the first read of musicStickerScene
            // also resolves the container lookup.
            MainReuseMusicStickerAB.useStyleA() -> MainReuseMusicStickerSceneA(planCUIApi.stickerSceneParam())
            MainReuseMusicStickerAB.useStyleB() -> MainReuseMusicStickerSceneB(planCUIApi.stickerSceneParam())
            else -> null
        }
    }

    override fun j(): ObjectContainer = diContainer

    override fun l(): () -> MainReuseViewModel = viewModelFactory

    override fun o(): GroupScene = parentScene

    /**
     * The null check and the !! both read musicStickerScene; the first read is what triggers the
     * lazy choice.
     */
    override fun m() {
        if (musicStickerScene != null) {
            o().d(musicStickerScene!!)
        }
    }

    override fun n() {
        if (musicStickerScene != null) {
            o().c(musicStickerScene!!)
        }
    }

    override fun cd_() {
        super.cd_()
        // With no sticker scene, no view model is fetched and no events are subscribed, so
        // mainReuseViewModel stays uninitialized.
        if (musicStickerScene == null) {
            return
        }
        // The cast throws if the activity hosting the parent scene is not a FragmentActivity.
        mainReuseViewModel = JediViewModelProviders.of(com.bytedance.als.dsl.DslSupport.activityOf(o()) as FragmentActivity)
            .get(MainReuseViewModel::class.java)
        with(mainReuseViewModel) {
            initData()
        }
        mainReuseViewModel.subscribeEvent(MainReuseViewState::addScene) {
            if (musicStickerScene != null) {
                com.bytedance.scene.ktx.a.a(
                    o(),
                    R.id.cev_main_reuse_music_sticker,
                    musicStickerScene!!,
                    "MainReuseMusicStickerScene"
                )
            }
        }
        mainReuseViewModel.subscribeEvent(MainReuseViewState::removeScene) {
            if (musicStickerScene != null) {
                o().b(musicStickerScene!!)
            }
        }
    }

    /**
     * Lazy computes its value once, so the first read fixes the choice for this component, and
     * later flag changes have no effect.
     */
    val musicStickerScene: MainReuseMusicStickerScene? by musicStickerSceneLazy
}
