/*
 * Hosts the editor's audio effect panel as a UI component: it gives the UiComponent base its
 * dependency container, parent scene and view model factory, and creates the panel scene lazily
 * through SceneFactory. Each onCreate first hands the scene to the parent's d, stores the editor
 * and clears the scene's frame. On the first call it builds the panel's content, and on later
 * calls it only refreshes it. Then it starts the show transition through the scene's
 * FilterEffectController. The build order matters: the row's adapter reads the editor stored just
 * before, and the controller needs the transition view found earlier. Each method first calls
 * PatchProxy, and when the proxy reports the call as supported, its result replaces the body.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.audioeffect

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.filter.FilterEffectController
import com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.presenter.AudioEffectPresenterImpl

class EditAudioEffectComponent(private val diContainer: ObjectContainer,
                               private val parentScene: GroupScene,
                               containerId: Int) :
    UiComponent<EditAudioEffectViewModel>(), ContainerApi {

    /**
     * changeQuickRedirect is null unless set from outside; it is what this class's getter and
     * onCreate pass to PatchProxy.proxy.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun getParentScene(): GroupScene = parentScene

    /**
     * The same ViewModelFactory object is returned each time, and each invoke builds a new view
     * model unless the proxy answers.
     */
    override fun getViewModelFactory(): () -> EditAudioEffectViewModel = ViewModelFactory

    /**
     * lazy runs SceneFactory once, on the first read of scene, then returns the cached scene; the
     * default lazy mode synchronizes that first run.
     */
    private val sceneDelegate = lazy(SceneFactory(this))

    /**
     * SceneFactory passes this view id along with the new scene; JvmField exposes it as a plain
     * field.
     */
    @JvmField
    val containerViewId: Int = 2131170531

    /**
     * Unless the proxy answers, this forces sceneDelegate, so the first read creates the scene and
     * every later read returns the same one.
     */
    private val scene: EditAudioEffectScene
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175094)
            if (result.isSupported) {
                return result.result as EditAudioEffectScene
            }
            return sceneDelegate.value
        }

    override fun onCreate() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175095).isSupported) {
            return
        }
        val audioEffectScene = scene
        // This second check is keyed to the scene's own redirect; when it reports support, the
        // panel is neither built nor shown.
        if (PatchProxy.proxy(arrayOf(), audioEffectScene, EditAudioEffectScene.changeQuickRedirect, false, 175121).isSupported) {
            return
        }
        (audioEffectScene.parentScene as GroupScene?)?.d(audioEffectScene)
        // The editor is re-read from the live data on every show and may be null if nothing has
        // been posted yet.
        audioEffectScene.videoEditor = audioEffectScene.editViewModel.getEditorLiveData().value
        audioEffectScene.parentLayout.removeAllViews()
        // The host must be an AppCompatActivity, or the cast throws.
        val activity = audioEffectScene.activity as AppCompatActivity
        val parentLayout = audioEffectScene.parentLayout
        if (!PatchProxy.proxy(arrayOf(activity, parentLayout), audioEffectScene, EditAudioEffectScene.changeQuickRedirect, false, 175119).isSupported) {
            // The panel is inflated on the first show only; later shows just refresh it.
            if (audioEffectScene.contentView == null) {
                // attachToRoot is false, so parentLayout only supplies layout parameters and the
                // inflated view is not added to it here.
                audioEffectScene.contentView = LayoutInflater.from(activity).inflate(2131689703, parentLayout, false)
                audioEffectScene.titleView = audioEffectScene.contentView?.findViewById<TextView>(2131176209)
                audioEffectScene.audioEffectPresenter =
                    AudioEffectPresenterImpl(audioEffectScene.contentView?.findViewById<FrameLayout>(2131170451))
                // layoutManager is kept on the scene because ClickListener saves the scroll
                // position through it and ShowSceneTransition restores it.
                if (!PatchProxy.proxy(arrayOf(), audioEffectScene, EditAudioEffectScene.changeQuickRedirect, false, 175120).isSupported) {
                    audioEffectScene.transitionView = audioEffectScene.contentView!!.findViewById(2131177592)
                    audioEffectScene.contentView!!.findViewById<View>(2131177599)
                        .setOnClickListener(ClickListener(audioEffectScene))
                    audioEffectScene.recyclerView = audioEffectScene.contentView!!.findViewById(2131177597)
                    audioEffectScene.layoutManager =
                        LinearLayoutManager(audioEffectScene.activity, LinearLayoutManager.HORIZONTAL, false)
                    audioEffectScene.recyclerView?.layoutManager = audioEffectScene.layoutManager
                }
                // The adapter gets the editor, the session and the session's current effect param;
                // making the scene its listener routes picks to onAudioEffectSelected.
                if (!PatchProxy.proxy(arrayOf(), audioEffectScene, EditAudioEffectScene.changeQuickRedirect, false, 175139).isSupported) {
                    val hostActivity = audioEffectScene.activity as AppCompatActivity
                    audioEffectScene.audioItemAdapter = AudioItemAdapter(hostActivity,
                        audioEffectScene.videoEditor,
                        audioEffectScene.publishEditModel,
                        audioEffectScene.publishEditModel.veAudioEffectParam)
                    audioEffectScene.audioItemAdapter?.listener = audioEffectScene
                    audioEffectScene.recyclerView?.adapter = audioEffectScene.audioItemAdapter
                    audioEffectScene.refresh()
                }
                // The transition view must have been found above, or the !! throws
                // NullPointerException.
                audioEffectScene.filterController = FilterEffectController(parentLayout,
                    audioEffectScene.contentView!!,
                    audioEffectScene.transitionView!!)
                audioEffectScene.filterController!!.setTransitionListener(TransitionListener(audioEffectScene))
            } else {
                // Later shows keep every view and only rebind the row and re-present the session's
                // effect with the editor just read.
                audioEffectScene.refresh()
            }
        }
        // Stays hidden until the show transition starts.
        audioEffectScene.contentView?.visibility = View.INVISIBLE
        // If filterController is null, the content stays invisible.
        audioEffectScene.filterController?.show(ShowSceneTransition(audioEffectScene))
    }

    /**
     * SceneFactory is invoked once through sceneDelegate. It builds the scene, passes it to the
     * parent scene's a with containerViewId and the tag, and returns it.
     */
    private class SceneFactory(private val component: EditAudioEffectComponent) : () -> EditAudioEffectScene {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(): EditAudioEffectScene {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175092)
            if (result.isSupported) {
                return result.result as EditAudioEffectScene
            }
            val scene = EditAudioEffectScene()
            component.getParentScene().a(component.containerViewId, scene, "EditAudioEffectScene")
            return scene
        }
    }

    /**
     * ViewModelFactory builds a fresh EditAudioEffectViewModel on each invoke unless the proxy
     * supplies one.
     */
    object ViewModelFactory : () -> EditAudioEffectViewModel {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(): EditAudioEffectViewModel {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 175093)
            if (result.isSupported) {
                return (result.result as EditAudioEffectViewModel)
            }
            return EditAudioEffectViewModel()
        }
    }
}
