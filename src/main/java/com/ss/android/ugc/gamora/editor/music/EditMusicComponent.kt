/*
 * Shows the music-editing panel for the video editor and reports events when it opens and closes.
 * One EditMusicScene is built lazily and added to the parent scene on first use. onEnter prepares
 * the scene's preview controller and shows it, inflating and wiring its layout, music panel and
 * filter controller only the first time. onExit prepares the preview again and reports the
 * session. getScene, onEnter, onExit and both factories first call PatchProxy.proxy with their own
 * number; when the result is supported, they use it and skip the rest of their body.
 */
package com.ss.android.ugc.gamora.editor.music

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.UiComponent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.filter.FilterEffectController
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.edit.EditEventReporter
import com.ss.android.ugc.aweme.shortvideo.preview.EditPreviewController
import com.ss.android.ugc.aweme.shortvideo.preview.EditClickListener
import com.ss.android.ugc.aweme.shortvideo.preview.EditPlayListener
import com.ss.android.ugc.aweme.shortvideo.preview.EditStateCallback
import com.ss.android.ugc.aweme.shortvideo.preview.PlaybackTransitionCallback
import com.ss.android.ugc.aweme.shortvideo.preview.VisibleTransitionCallback
import com.ss.android.ugc.aweme.themechange.base.AVDmtTextView
import kotlin.jvm.internal.Lambda

/**
 * diContainer and parentScene are returned by the overriding getters, and EditMusicSceneFactory
 * reads them to build the scene and attach it.
 */
class EditMusicComponent constructor(private val diContainer: ObjectContainer, private val parentScene: GroupScene, index: Int) : UiComponent<EditMusicViewModel>(), ContainerApi {

    @JvmField
    val containerId: Int = 2131170531

    /**
     * The factory runs at most once, on the first getScene call, so the scene is created and added
     * to parentScene only when onEnter or onExit first needs it.
     */
    private val sceneLazy: Lazy<EditMusicScene>

    init {
        sceneLazy = lazy(EditMusicSceneFactory(this))
    }

    private fun getScene(): EditMusicScene {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 205602)
        if (result.isSupported) {
            return result.result as EditMusicScene
        }
        return sceneLazy.value
    }

    override fun getDiContainer(): ObjectContainer {
        return this.diContainer
    }

    /**
     * Returns the factory function rather than an instance, so each call of it builds a new
     * EditMusicViewModel.
     */
    override fun getViewModelProvider(): Function0<EditMusicViewModel> {
        return EditMusicViewModelFactory
    }

    /**
     * Each nested PatchProxy check guards the body of one scene or preview method, so a supported
     * result at any level skips everything nested beneath it.
     */
    override fun onEnter() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 205603).isSupported) {
            val scene = getScene()
            if (!PatchProxy.proxy(arrayOfNulls<Any>(0), scene, EditMusicScene.changeQuickRedirect, false, 205644).isSupported) {
                val viewModel = scene.mEditViewModel
                // The preview is prepared with the editor value read at this moment, before
                // preview() is fetched and shown.
                scene.preparePreview(viewModel.videoEditor.value)
                val preview = scene.preview()
                if (!PatchProxy.proxy(arrayOfNulls<Any>(0), preview, EditPreviewController.changeQuickRedirect, false, 177102).isSupported) {
                    val container = preview.container
                    // With no container the preview UI is not shown, but the music panel and
                    // volume steps below still run.
                    if (container != null) {
                        // Cleared on every entry so child views are not stacked again; the
                        // preview's root view itself is kept and reused.
                        container.removeAllViews()
                        val activity = preview.mActivity
                        if (!PatchProxy.proxy(arrayOf<Any?>(activity, container), preview, EditPreviewController.changeQuickRedirect, false, 177101).isSupported) {
                            // Only the first entry inflates the layout and wires buttons, music
                            // panel and filter controller; later entries just reattach the
                            // existing music panel to musicContainer.
                            if (preview.rootView == null) {
                                // Inflated with attachToRoot false, so the container is only used
                                // for layout parameters here.
                                preview.rootView = LayoutInflater.from(activity).inflate(2131689679, container, false)
                                if (!PatchProxy.proxy(arrayOfNulls<Any>(0), preview, EditPreviewController.changeQuickRedirect, false, 177097).isSupported) {
                                    preview.panelLayout = preview.rootView!!.findViewById<RelativeLayout>(2131171756)
                                    preview.rootView!!.findViewById<View>(2131171810).setOnClickListener(EditClickListener(preview))
                                    preview.cancelButton = preview.rootView!!.findViewById<AVDmtTextView>(2131176944)
                                    preview.doneButton = preview.rootView!!.findViewById<AVDmtTextView>(2131176951)
                                    preview.bottomBar = preview.rootView!!.findViewById<ViewGroup>(2131170962)
                                    preview.musicContainer = preview.rootView!!.findViewById<FrameLayout>(2131173588)
                                    preview.doneButton!!.setOnClickListener(preview)
                                    preview.cancelButton!!.setOnClickListener(preview)
                                    // showMusicPanel may return null, so each listener setup and
                                    // the attachTo call below re-read musicPanel and skip it when
                                    // null.
                                    preview.musicPanel = AppServices.get().musicService().showMusicPanel(preview.mActivity, preview.videoEditor, EditStateCallback(preview), preview.musicPanelConfig)
                                    var anotherMusicPanel = preview.musicPanel
                                    if (anotherMusicPanel != null) {
                                        anotherMusicPanel.setOnSelectListener(preview.selectListener)
                                    }
                                    anotherMusicPanel = preview.musicPanel
                                    if (anotherMusicPanel != null) {
                                        anotherMusicPanel.setOnPlayListener(preview.playListener)
                                    }
                                    anotherMusicPanel = preview.musicPanel
                                    if (anotherMusicPanel != null) {
                                        anotherMusicPanel.setOnChangeListener(preview.changeListener)
                                    }
                                    anotherMusicPanel = preview.musicPanel
                                    if (anotherMusicPanel != null) {
                                        anotherMusicPanel.setOnDismissListener(preview.dismissListener)
                                    }
                                    anotherMusicPanel = preview.musicPanel
                                    if (anotherMusicPanel != null) {
                                        anotherMusicPanel.setOnLoadListener(preview.loadListener)
                                    }
                                    anotherMusicPanel = preview.musicPanel
                                    if (anotherMusicPanel != null) {
                                        anotherMusicPanel.setOnPlayListener(EditPlayListener(preview))
                                    }
                                    val musicPanel = preview.musicPanel
                                    if (musicPanel != null) {
                                        musicPanel.attachTo(preview.mActivity, preview.musicContainer)
                                    }
                                }
                                // Built from the container, root view and panel layout;
                                // PlaybackTransitionCallback links its transitions back to the
                                // preview.
                                preview.filterController = FilterEffectController(container, preview.rootView!!, preview.panelLayout!!)
                                preview.filterController!!.setTransitionListener(PlaybackTransitionCallback(preview))
                                // The music tab is selected only on first inflation, not on later
                                // entries.
                                preview.show(EditPreviewController.TAB_MUSIC, false)
                            } else {
                                val musicPanel = preview.musicPanel
                                if (musicPanel != null) {
                                    musicPanel.attachTo(preview.mActivity, preview.musicContainer)
                                }
                            }
                        }
                        // Visibility is set before the filter controller's show call, which gets a
                        // VisibleTransitionCallback for the preview.
                        preview.rootView?.setVisibility(4)
                        val filterController = preview.filterController
                        if (filterController != null) {
                            filterController.show(VisibleTransitionCallback(preview))
                        }
                        // The optional dialog state listener is told the preview is showing, with
                        // previewOwner passed along.
                        val dialogStateListener = preview.dialogStateListener
                        if (dialogStateListener != null) {
                            dialogStateListener.onShow(preview.previewOwner)
                        }
                    }
                }

                // Starts false and only the observer callback changes it, so if the callback has
                // not run by the check below no entrance click is reported.
                var shouldReportEntranceClick = false
                // Reads the music state to decide whether the entrance click gets reported
                scene.observe(scene.musicViewModel) { state ->
                    shouldReportEntranceClick = state.isFromClick
                }
                scene.musicPanel().showPanel()
                // Volume is restored only when the session already has a music path; without one
                // the panel opens with no preset position and no autoplay.
                if (scene.editSession().musicPath != null) {
                    // Scales the float volume by 100 and truncates toward zero: 0.5f gives 50,
                    // 0.755f gives 75.
                    scene.musicPanel().getMusicAt((scene.editSession().musicVolume * 100.0f).toInt())
                    scene.musicPanel().setAutoPlay(true)
                }
                if (shouldReportEntranceClick) {
                    EditEventReporter.reportClickMusicEntrance(scene.editSession())
                }
            }
        }
    }

    /**
     * Calls prepare() on the preview, then reports the session with the preview's current time and
     * a 0 or 1 flag.
     */
    override fun onExit() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 205604).isSupported) {
            val scene = getScene()
            if (!PatchProxy.proxy(arrayOfNulls<Any>(0), scene, EditMusicScene.changeQuickRedirect, false, 205646).isSupported) {
                scene.preview().prepare()
                val viewModel = scene.mEditViewModel
                // True only if cutting is not disabled, is allowed, and the video exceeds the
                // current music length by more than 1000 in those getters' units: video 16000 with
                // music 14000 gives 16000 > 15000, so 1; music 15500 gives 16000 > 16500, false,
                // so 0.
                val report = !viewModel.isMusicCutDisabled() && viewModel.getVideoDuration() > viewModel.getEditModel().mCurMusicLength + 1000 && viewModel.canCutMusic()
                EditEventReporter.report(scene.editSession(), scene.preview().getCurrentTimeMs(), if (report) 1 else 0)
            }
        }
    }

    override fun getParentScene(): GroupScene {
        return this.parentScene
    }

    /**
     * Passed to every PatchProxy.proxy call that guards this component's own methods.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Initializer for sceneLazy; it keeps the component so it can read its container, parent scene
     * and containerId.
     */
    private class EditMusicSceneFactory constructor(private val component: EditMusicComponent) : Lambda<EditMusicScene>(0), Function0<EditMusicScene> {

        override fun invoke(): EditMusicScene {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 205600)
            if (result.isSupported) {
                return result.result as EditMusicScene
            }
            val scene = EditMusicScene(this.component.getDiContainer())
            // The scene is added under containerId with tag "MusicScene" before it is returned, so
            // getScene never hands out a scene that is not yet in the parent scene.
            this.component.getParentScene().add(this.component.containerId, scene, "MusicScene")
            return scene
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Stateless singleton; each invoke builds a new EditMusicViewModel unless PatchProxy supplies
     * one.
     */
    private object EditMusicViewModelFactory : Lambda<EditMusicViewModel>(0), Function0<EditMusicViewModel> {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(): EditMusicViewModel {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 205601)
            if (result.isSupported) {
                return result.result as EditMusicViewModel
            }
            return EditMusicViewModel()
        }
    }
}
