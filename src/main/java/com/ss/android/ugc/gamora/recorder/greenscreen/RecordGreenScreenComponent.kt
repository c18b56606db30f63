/*
 * Connects green screen recording to the recorder: the component pulls its collaborators from the
 * object container, registers an AR handler with the sticker component and subscribes to the
 * activity-scoped green screen view model. When a pair of image path and effect id arrives, the
 * image goes to the AR handler, which processes it and sets the result on the camera's effect
 * controller, and the choice is recorded on the short video context. The component also ties the
 * green screen panel to the speed panel and adds the green screen image to record events. create
 * must run before any of these flows work, and destroy unregisters the handler.
 */
package com.ss.android.ugc.gamora.recorder.greenscreen

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.Observer
import com.bytedance.als.SafeMutableLiveData
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ContainerLazy
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.runOnSafeAfter
import com.ss.android.ugc.aweme.greenscreen.GreenScreenEffect
import com.ss.android.ugc.aweme.greenscreen.GreenScreenState
import com.ss.android.ugc.aweme.greenscreen.GreenScreenViewModel
import com.ss.android.ugc.aweme.imageprocess.ImageProcessor
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.sticker.selection.StickerUtils
import com.ss.android.ugc.aweme.sticker.types.ar.handler.ArHandler
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.speed.RecordSpeedApi
import com.ss.android.ugc.gamora.recorder.sticker.core.StickerCoreApiComponent as StickerApiComponent
import java.io.Serializable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class RecordGreenScreenComponent(val parentScene: GroupScene, private val diContainer: ObjectContainer) :
    LogicComponent(), BaseJediView, ContainerApi, GreenScreenApi {
    override fun provideApi() = this as ComponentApi

    /**
     * Read while the instance is built, so the container must already hold the activity at
     * construction time.
     */
    private val activity: AppCompatActivity = getObjectContainer().get(AppCompatActivity::class.java, null)
    /**
     * Last path from a selected pair, including an empty one; pause writes it back to the handler.
     */
    private var greenScreenPath: String? = null
    private var isActive = false

    private lateinit var greenScreenViewModel: GreenScreenViewModel
    /**
     * Each read of these delegated properties calls containerLazy.get() again; the delegate itself
     * stores nothing.
     */
    private val shortVideoContext by ShortVideoContextDelegate(
        getObjectContainer().getLazy(ShortVideoContext::class.java, null)
    )
    private val cameraApiComponent by CameraApiComponentDelegate(
        getObjectContainer().getLazy(CameraApiComponent::class.java, null)
    )
    private val stickerApiComponent by StickerApiComponentDelegate(
        getObjectContainer().getLazy(StickerApiComponent::class.java, null)
    )
    val recordControlApi by RecordControlApiDelegate(
        getObjectContainer().getLazy(RecordControlApi::class.java, null)
    )
    /**
     * Fed only in green screen mode, from the PlanC show state.
     */
    private val greenScreenVisible = SafeMutableLiveData<Boolean>()

    // Sticker handed over by the launching intent when recording in green screen mode
    override val firstSticker: Effect? by lazy {
        if (shortVideoContext.isGreenScreen()) {
            // When the intent carries no sticker, the result is null and the source type stays
            // unchanged; the lazy block runs at most once.
            val effect = parentScene.requireActivity().intent.getParcelableExtra<Effect>("first_sticker")
            effect?.also { shortVideoContext.stickerSourceType = 13 }
        } else {
            null
        }
    }

    private val arHandler by lazy {
        // The callback gets a key and an image path, runs the image through ImageProcessor with
        // its default config, and sets the processed path under that key on the camera's effect
        // controller.
        ArHandler(activity) { key, path ->
            ImageProcessor.process(path, ImageProcessor.defaultConfig()) { effectPath ->
                cameraApiComponent.cameraView.effectController.setEffectPath(
                    key,
                    effectPath
                )
            }
        }
    }

    override fun create() {
        super.create()
        // Registered here and removed in destroy, so the handler stays attached for the
        // component's whole lifetime.
        stickerApiComponent.addHandler(arHandler)
        greenScreenViewModel =
            JediViewModelProviders.of(activity)[GreenScreenViewModel::class.java]
        greenScreenViewModel.subscribeEvent(GreenScreenState::effect) { effect ->
            StickerUtils.applySticker(stickerApiComponent, effect)
        }
        // The effect is chosen like this: path "" gives origin "empty"; path "a.png" with an empty
        // id gives origin "original"; path "a.png" with id "42" gives origin "library" with id
        // "42".
        greenScreenViewModel.subscribeEvent(GreenScreenState::selectedPair) { (path, effectId) ->
            parentScene.runOnSafeAfter {
                arHandler.updateImage(path)
                greenScreenPath = path
                shortVideoContext.greenScreenInfo.effect =
                    if (TextUtils.isEmpty(path)) {
                        GreenScreenEffect("", origin = "empty")
                    } else {
                        if (TextUtils.isEmpty(effectId))
                            GreenScreenEffect("", origin = "original")
                        else
                            GreenScreenEffect(effectId, origin = "library")
                    }
            }
        }
        getObjectContainer().getApi(RecordSpeedApi::class.java)
            .getSpeedPanelVisibility()
            .observe(this, Observer {
                // A null value is ignored, 0 hides the green screen panel, and any other value
                // changes nothing.
                if (it == null) return@Observer
                if (it == 0) {
                    greenScreenViewModel.setPanelShown(false)
                }
            })
        // Once the green screen is ready, the speed panel is hidden, so the two panels do not show
        // together.
        greenScreenViewModel.subscribeMultiEvent(GreenScreenState::isReady) {
            if (it) {
                getObjectContainer().getApi(RecordSpeedApi::class.java).showSpeedPanel(false)
            }
        }
        greenScreenVisible.observe(this, VisibleObserver(this))
        getObjectContainer().getApi(PlanCUIApiComponent::class.java).getShowState().observe(this, Observer {
            if (shortVideoContext.isGreenScreen()) {
                greenScreenVisible.setValue(it)
            }
        })
        // Outside green screen mode the record event extras stay untouched; the nullable cast lets
        // a missing image be stored as null.
        recordControlApi.getRecordEvent().observe(this,
            Observer {
                if (shortVideoContext.isGreenScreen()) {
                    it.extras.putSerializable(
                            "greenscreenImage",
                            cameraApiComponent.recordConfig.greenScreen.image as Serializable?
                    )
                }
            }
        )
    }

    /**
     * Sets the flag that pause checks before restoring the chosen image.
     */
    override fun markActive() {
        isActive = true
    }

    override fun getObjectContainer(): ObjectContainer {
        return diContainer
    }

    /**
     * Clears the active flag, so a later pause does not restore the image, and resets the handler.
     */
    override fun onPause() {
        isActive = false
        arHandler.reset()
    }

    override fun destroy() {
        super.destroy()
        stickerApiComponent.removeHandler(arHandler)
    }

    /**
     * The saved path returns to the handler only if markActive was called after the last onPause.
     */
    override fun pause() {
        super.pause()
        // Hand the last chosen image back to the handler while it is active
        if (isActive) {
            arHandler.imagePath = greenScreenPath
        }
    }

    /**
     * The four delegates differ only in the type they return from the container.
     */
    class ShortVideoContextDelegate(private val containerLazy: ContainerLazy<ShortVideoContext>) :
        ReadOnlyProperty<Any, ShortVideoContext> {
        override fun getValue(thisRef: Any, property: KProperty<*>): ShortVideoContext {
            return containerLazy.get()
        }
    }

    class CameraApiComponentDelegate(private val containerLazy: ContainerLazy<CameraApiComponent>) :
        ReadOnlyProperty<Any, CameraApiComponent> {
        override fun getValue(thisRef: Any, property: KProperty<*>): CameraApiComponent {
            return containerLazy.get()
        }
    }

    class StickerApiComponentDelegate(private val containerLazy: ContainerLazy<StickerApiComponent>) :
        ReadOnlyProperty<Any, StickerApiComponent> {
        override fun getValue(thisRef: Any, property: KProperty<*>): StickerApiComponent {
            return containerLazy.get()
        }
    }

    class RecordControlApiDelegate(private val containerLazy: ContainerLazy<RecordControlApi>) :
        ReadOnlyProperty<Any, RecordControlApi> {
        override fun getValue(thisRef: Any, property: KProperty<*>): RecordControlApi {
            return containerLazy.get()
        }
    }
}
