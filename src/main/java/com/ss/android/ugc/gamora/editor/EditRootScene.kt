package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.aweme.shortvideo.edit.EditGuideStore
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.AlsLogicContainer
import com.bytedance.als.ApiCenter
import com.bytedance.als.LogicComponent
import com.bytedance.als.dsl.ComponentDescriptor
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.ObjectContainerBuilder
import com.bytedance.scene.group.GroupScene
import com.bytedance.view.factory.GestureService
import com.bytedance.view.factory.GestureServiceImpl
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.gamora.editor.corner.CornerService
import com.ss.android.ugc.gamora.editor.corner.EditCornerComponent
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorComponent
import com.ss.android.ugc.gamora.editor.filter.EditFilterCallback
import com.ss.android.ugc.gamora.editor.filter.EditFilterComponent
import dmt.av.video.VEVideoPublishEditViewModel
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorView
import com.ss.android.ugc.gamora.editor.gesture.EditGestureComponent
import com.ss.android.ugc.gamora.editor.gesture.GestureApi
import com.ss.android.ugc.gamora.editor.cutmusic.EditMusicCutActions
import com.ss.android.ugc.gamora.editor.cutmusic.EditMusicCutComponent
import com.ss.android.ugc.aweme.shortvideo.edit.autoenhance.AutoEnhanceConfig
import com.ss.android.ugc.gamora.editor.enhance.EditAutoEnhanceActions
import com.ss.android.ugc.gamora.editor.enhance.EditAutoEnhanceComponent
import com.ss.android.ugc.gamora.editor.multiedit.MultiEditApi
import com.ss.android.ugc.gamora.editor.multiedit.MultiEditComponent
import com.ss.android.ugc.gamora.editor.music.EditMusicComponent
import com.ss.android.ugc.gamora.editor.music.MusicService
import com.ss.android.ugc.gamora.editor.preview.EditPreviewComponent
import com.ss.android.ugc.gamora.editor.preview.EditPreviewView
import com.ss.android.ugc.gamora.editor.preview.PreviewStateHolder
import com.ss.android.ugc.gamora.editor.preview.StatusBackgroundComponent
import com.ss.android.ugc.gamora.editor.statusBackground.EditActivityViewModel
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerComponent
import com.ss.android.ugc.gamora.editor.sticker.core.EditStickerScene
import com.ss.android.ugc.gamora.editor.sticker.lyric.EditLyricStickerViewModel
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelComponent
import com.ss.android.ugc.gamora.editor.sticker.panel.EditStickerPanelView
import com.ss.android.ugc.gamora.editor.story.EnhanceAddTextComponent
import com.ss.android.ugc.gamora.editor.story.EnhanceAddTextViewModelContract
import com.ss.android.ugc.gamora.editor.toolbar.EditToolbarViewModel
import com.ss.android.ugc.gamora.editor.toolbar.SimpleModeToolbarComponent
import com.ss.android.ugc.gamora.editor.toolbar.StoryToolbarComponent
import com.ss.android.ugc.gamora.editor.toolbar.ToolbarComponent
import com.ss.android.ugc.gamora.editor.volume.EditVolumeComponent
import com.ss.android.ugc.gamora.editor.volume.VolumeService
import com.ss.android.ugc.aweme.shortvideo.edit.audiorecord.AudioRecordService
import com.ss.android.ugc.aweme.shortvideo.edit.audiorecord.EditAudioRecordComponent
import bolts.Continuation
import com.ss.android.ugc.aweme.editSticker.StickerEnvironment
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.gamora.editor.sticker.text.EditTextStickerScene
import com.ss.android.ugc.aweme.editSticker.text.view.TextStickerInputLayout
import bolts.Task
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2

/**
 * The editor's root scene, hosted by the publish-edit activity. It lays out the containers that
 * the editor's child scenes attach to and owns the object container that its components resolve
 * their dependencies from: the scene itself and the edit session it works on, which it also hands
 * to the activity's EditViewModel.
 */
class EditRootScene(var mModel: EditSession) : GroupScene(), ContainerApi, StickerCallback {

    private var container: ObjectContainer? = null

    /** The session being edited; components get it from the container. */
    val editSession: EditSession
        get() = mModel

    /** The activity's EditViewModel, which this scene hands the session. */
    val editViewModel: EditViewModel by lazy {
        JediViewModelProviders.of(activity as FragmentActivity).get(EditViewModel::class.java)
    }

    /** The session as the editor's parts read it (its music and clips). */
    val containerApi: EditSession
        get() = mModel

    /** Whether the preview plays: a reload starts it or leaves it paused, as its caller asks. */
    val previewPlaying: Boolean
        get() = playing
    private var playing = false

    /** The touch layer over the preview that the editor's components register their gestures with. */
    var gestureService: GestureService? = null

    /** A further dependency that its host hands the editor; TertiaryDependencyProvider serves it (null until set). */
    var tertiaryDependency: Any? = null

    /**
     * The editor's logic components (preview, corner, sticker layer, gesture layer, music-cut and volume panels, filter indicator and panel, add-text layer, ...): made from the container above once the views
     * exist, each putting its scene into this scene's containers, and moved with this scene's
     * lifecycle.
     */
    var logicContainer: AlsLogicContainer? = null
        private set

    override fun getDiContainer(): ObjectContainer =
        container ?: throw IllegalStateException("EditRootScene is not created yet")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editViewModel.editSession = mModel
        // Each edit page may show one guide prompt (PromptManager).
        EditGuideStore.setNeedShowPrompt(true)
        container = ObjectContainerBuilder()
            .registerInstance(GroupScene::class.java, null, this)
            .registerSingle(EditRootScene::class.java, null, SelfSceneProvider(this))
            .registerSingle(EditSession::class.java, null, EditSessionProvider(this))
            .registerSingle(GestureService::class.java, null, GestureServiceProvider(this))
            .registerInstance(StickerCallback::class.java, null, this)
            .registerInstance(EditViewModel::class.java, null, editViewModel)
            .registerInstance(VEVideoPublishEditViewModel::class.java, null,
                JediViewModelProviders.of(activity as FragmentActivity).get(VEVideoPublishEditViewModel::class.java))
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.gamora_edit_root_scene, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sticker layer keeps to the preview's bounds whenever the preview is laid out again.
        view.findViewById<View>(R.id.player_root).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateStickerLayout()
        }
        // The service's view is shown by the gesture component's scene (EditGestureScene).
        gestureService = GestureServiceImpl(requireActivity(), null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val components = AlsLogicContainer(lifecycle, ApiCenter.of(requireActivity()), getDiContainer())
        module(components, EditPreviewComponent::class.java, PreviewComponentProvider(ComponentDescriptor(), this), EditPreviewView::class.java)
        module(components, EditCornerComponent::class.java, EditCornerComponentFactory(ComponentDescriptor(), this), CornerService::class.java)
        module(components, EditStickerComponent::class.java, StickerComponentProvider(ComponentDescriptor(), this))
        // The info-sticker panel (api EditStickerPanelView): its scene goes into web_container once it shows.
        module(components, EditStickerPanelComponent::class.java, StickerPanelComponentProvider(ComponentDescriptor(), this), EditStickerPanelView::class.java)
        module(components, EditGestureComponent::class.java, GestureComponentProvider(ComponentDescriptor(), this), GestureApi::class.java)
        module(components, EditMusicCutComponent::class.java, MusicCutComponentProvider(ComponentDescriptor(), this), EditMusicCutActions::class.java)
        // The music panel (api MusicService): it shows while its view model's state is visible.
        module(components, EditMusicComponent::class.java, MusicComponentProvider(ComponentDescriptor(), this), MusicService::class.java)
        editViewModel.musicPanelMode = true
        module(components, EditVolumeComponent::class.java, VolumeComponentProvider(ComponentDescriptor(), this), VolumeService::class.java)
        module(components, EditAudioRecordComponent::class.java, EditAudioRecordComponentFactory(ComponentDescriptor(), this), AudioRecordService::class.java)
        module(components, EditFilterIndicatorComponent::class.java, EditFilterIndicatorComponentFactory(ComponentDescriptor(), this), EditFilterIndicatorView::class.java)
        // The filter panel: its api (EditFilterCallback) opens it with showFilterPanel.
        module(components, EditFilterComponent::class.java, EditFilterComponentFactory(ComponentDescriptor(), this), EditFilterCallback::class.java)
        // The add-text layer over the preview; the subtitle component reads its view model as EnhanceAddTextViewModelContract.
        module(components, EnhanceAddTextComponent::class.java, EnhanceAddTextComponentProvider(ComponentDescriptor(), this), EnhanceAddTextViewModelContract::class.java)
        // The subtitles (api SubtitleViewModelContract): its scene goes into ahq once it shows.
        module(components, com.ss.android.ugc.gamora.editor.subtitle.EditSubtitleComponent::class.java, SubtitleComponentProvider(ComponentDescriptor(), this), com.ss.android.ugc.gamora.editor.subtitle.SubtitleViewModelContract::class.java)
        // The multi-clip edit, where the session uses it (api MultiEditApi).
        if (mModel.isUseMultiEdit) {
            module(components, MultiEditComponent::class.java, MultiEditComponentProvider(ComponentDescriptor(), this), MultiEditApi::class.java)
        }
        // Auto enhance, where the setting allows it (api EditAutoEnhanceActions).
        if (AutoEnhanceConfig.isSupported()) {
            module(components, EditAutoEnhanceComponent::class.java, EditAutoEnhanceProvider(ComponentDescriptor()), EditAutoEnhanceActions::class.java)
        }
        // The toolbar: the simple-shoot page's bars, else the story page's title bar, bottom bar and save button.
        if (mModel.isSimpleShootMode) {
            module(components, SimpleModeToolbarComponent::class.java, SimpleModeToolbarComponentProvider(ComponentDescriptor(), this), EditToolbarViewModel::class.java)
        } else {
            module(components, StoryToolbarComponent::class.java, StoryToolbarComponentProvider(ComponentDescriptor(), this), EditToolbarViewModel::class.java)
        }
        // A status video's background panel; its scene reads the session through EditActivityViewModel.
        if (mModel.isStatusVideoType) {
            ViewModelProviders.of(requireActivity() as FragmentActivity).get(EditActivityViewModel::class.java).session = mModel
            module(components, StatusBackgroundComponent::class.java, StatusBackgroundComponentProvider(ComponentDescriptor(), this))
        }
        // The toolbar's clicks run their actions on this scene (ToolbarClickHandler).
        module(components, ToolbarComponent::class.java, ToolbarComponentProvider(ComponentDescriptor(), this))
        logicContainer = components
        components.attach()
        // The filter name shows over the preview as a swipe or the panel switches filters.
        ApiCenter.of(requireActivity()).get(EditFilterIndicatorView::class.java).show()
        // The info-sticker panel's ready stickers go to the sticker layer.
        getStickerPanel()?.onStickerChanged(InfoStickerListener(this))
        // A panel that a toolbar item opened closes: the edit views and the preview come back (SceneExitObserver).
        for (panel in arrayOf(effectPanelState, clipSceneState, templateSceneState, coverPanelState, textPanelState, audioEffectPanelState)) {
            panel.visible.observe(this, SceneExitObserver<Boolean>(this))
        }
        // The clip, cover and text panels hide the edit views while they show (the others' items hide them).
        for (panel in arrayOf(clipSceneState, coverPanelState, textPanelState)) {
            panel.visible.observe(this) { if (it == true) setEditViewsVisible(false) }
        }
        // The clip item opens the cut page on the edit's clips; the host puts the clips kept into the edit and closes the panel.
        clipSceneState.visible.observe(this) { if (it == true) openClipCut() }
        // The cover item opens the cover chooser on the edit, the preview stopped; the host keeps the time chosen and closes the panel.
        coverPanelState.visible.observe(this) { if (it == true) openCoverChooser() }
        // The toolbar's voice item opens the audio effect panel: its component shows its scene at each opening.
        val audioEffect by lazy { EditAudioEffectComponentFactory(ComponentDescriptor(), this).provide(getDiContainer()) as com.ss.android.ugc.aweme.shortvideo.edit.audioeffect.EditAudioEffectComponent }
        audioEffectPanelState.visible.observe(this) { if (it == true) audioEffect.onCreate() }
        // The toolbar's effect item opens the effect panel: its component shows its scene while the panel state is visible.
        val effect = lazy { EditEffectComponentFactory(ComponentDescriptor(), this).provide(getDiContainer()) as com.ss.android.ugc.aweme.shortvideo.edit.effect.EditEffectComponent }
        effectPanelState.visible.observe(this) { if (it == true) effect.value.onShow() else if (effect.isInitialized()) effect.value.onHide() }
    }

    /** Opens the cut page (VECutVideoActivity) on the edit's clips, each with its cut and speed, for its result. */
    private fun openClipCut() {
        val clips = ArrayList<VideoSegment2>()
        for (segment in mModel.previewInfo?.videoList.orEmpty()) {
            val info = segment.videoFileInfo
            val cut = segment.videoCutInfo
            clips.add(VideoSegment2().apply {
                path = segment.videoPath
                audioPath = segment.audioPath
                width = info.width
                height = info.height
                fps = info.fps
                duration = info.duration
                start = cut?.start ?: 0L
                end = cut?.end ?: info.duration
                speed = cut?.speed ?: 1f
                rotation = cut?.rotate ?: 0
            })
        }
        VECutVideoActivity.open(requireActivity(), Intent().putExtra(VECutVideoActivity.EXTRA_SEGMENTS, clips), REQUEST_CLIP_CUT)
    }

    /** Opens the cover chooser (ChooseCoverActivity) on the edit for its result, as the publish page's cover button does. */
    private fun openCoverChooser() {
        setPreviewPlaying(false)
        val activity = requireActivity()
        val intent = Intent(activity, ChooseCoverActivity::class.java)
        intent.addFlags(603979776)
        intent.putExtra("KEY_VIDEO_PUBLISH_EDIT_MODEL", mModel)
        activity.startActivityForResult(intent, REQUEST_COVER)
    }

    /** The volume panel's api (the toolbar's volume item opens it). */
    val volumePanel: VolumeService
        get() = ApiCenter.of(requireActivity()).get(VolumeService::class.java)

    /** The microphone was allowed: the voice-over panel opens to record. */
    fun onPermissionGranted() {
        ApiCenter.of(requireActivity()).get(AudioRecordService::class.java).show()
    }

    /** The music-cut panel's api: the music's segment and the video's length. */
    fun cutMusicApi(): EditMusicCutActions = ApiCenter.of(requireActivity()).get(EditMusicCutActions::class.java)

    /** The host's callback, where the activity gives one. */
    fun editRootCallback(): EditRootCallback? = activity as? EditRootCallback

    /** Shows or hides the page's edit views (the toolbar). */
    fun setEditViewsVisible(visible: Boolean) = editViewModel.setToolbarVisible(visible, false)

    val musicCutActions: EditMusicCutActions
        get() = cutMusicApi()

    /** The sticker layer that EditStickerComponent adds to this scene under its tag. */
    val stickerScene: EditStickerScene
        get() = findSceneByTag<EditStickerScene>("EditStickerScene")!!

    /** The activity's lyric sticker view model, as the lyric sticker scene reads it. */
    val lyricViewModel: Lazy<EditLyricStickerViewModel> = lazy {
        JediViewModelProviders.of(activity as FragmentActivity).get(EditLyricStickerViewModel::class.java)
    }

    /** Puts the sticker layer over the preview: the same size and place as the preview's container. */
    fun updateStickerLayout() {
        val preview = findViewById<View>(R.id.player_root) ?: return
        val stickers = findViewById<View>(R.id.edit_sticker_root_container) ?: return
        val params = stickers.layoutParams
        if (params.width != preview.width || params.height != preview.height) {
            params.width = preview.width
            params.height = preview.height
            stickers.layoutParams = params
        }
        stickers.x = preview.x
        stickers.y = preview.y
    }

    /** Reads the scene's state from its session again: the edit view model works on the current session. */
    fun reloadSceneState() {
        editViewModel.editSession = mModel
    }

    /**
     * Reloads the editor on its session. reset or needReset start the editor's shared state over;
     * with isRefresh the scene's state is read again once the work already posted to the main
     * thread is done, else at once. The preview plays when autoPlay asks it; onComplete runs last.
     */
    fun reloadEditor(reset: Boolean, isRefresh: Boolean, needReset: Boolean, onComplete: Runnable?, autoPlay: Boolean = true) {
        if (reset || needReset) {
            editViewModel.resetState()
        }
        setPreviewPlaying(autoPlay)
        if (isRefresh) {
            Task.forResult<Void>(null).continueWith(SceneRefreshContinuation(this), Task.UI_THREAD_EXECUTOR)
                .continueWith(Continuation<Void, Void> { onComplete?.run(); null }, Task.UI_THREAD_EXECUTOR)
        } else {
            reloadSceneState()
            onComplete?.run()
        }
    }

    /** As reloadEditor; an intent, when given, starts the edit over on the clips it carries. */
    fun reloadEditorWithIntent(isRefresh: Boolean, needReset: Boolean, intent: Intent?, autoPlay: Boolean) {
        if (intent != null) {
            mModel = VEVideoPublishEditActivity.createSession(intent)
        }
        reloadEditor(false, isRefresh, needReset, null, autoPlay)
    }

    // What the toolbar's items open or change (ToolbarClickHandler).

    /** The activity's publish-edit view model: the player's orders go through it. */
    val publishEditViewModel: VEVideoPublishEditViewModel
        get() = JediViewModelProviders.of(activity as FragmentActivity).get(VEVideoPublishEditViewModel::class.java)

    /** The music's switch: muted while a new music is chosen. */
    val musicController: EditViewModel
        get() = editViewModel

    /** The panels whose components are not registered here: a toolbar item shows them and their scenes follow. */
    private val effectPanelState = EditPanelState()
    private val clipSceneState = EditPanelState()
    private val templateSceneState = EditPanelState()
    private val coverPanelState = EditPanelState()
    private val textPanelState = EditPanelState()
    private val audioEffectPanelState = EditPanelState()

    fun getEffectPanel(): EditPanelState = effectPanelState
    fun getClipScene(): EditPanelState = clipSceneState
    fun getTemplateScene(): EditPanelState = templateSceneState
    fun getAudioEffectPanel(): EditPanelState? = audioEffectPanelState
    fun openCoverPanel(fromToolbar: Boolean) = coverPanelState.show(fromToolbar)
    fun closeCoverPanel() = coverPanelState.setVisible(false)
    /** The toolbar's text item: the text sticker layer opens its input for a new sticker; the input's done closes the panel. */
    fun openTextPanel() {
        if (!stickerScene.getTextStickerBridge().showInput()) return
        val input = stickerScene.getTextStickerInputLayout() as? TextStickerInputLayout
        val done = input?.doneListener
        if (input != null && done !is TextPanelDone) input.doneListener = TextPanelDone(done)
        textPanelState.show()
    }

    /** The text input's done: its own work, then the text panel closes. */
    private inner class TextPanelDone(private val inputDone: Runnable?) : Runnable {
        override fun run() {
            inputDone?.run()
            textPanelState.setVisible(false)
        }
    }

    /**
     * Next: the text stickers are drawn into PNGs of the edit's draft folder, and each goes with the
     * edit as a text sticker laid over the whole video (an image layer) in place of those saved before.
     */
    fun saveTextStickers(): Task<Void?> {
        val textStickers = findSceneByTag<EditStickerScene>("EditStickerScene")
            ?.findSceneByTag<EditTextStickerScene>("EditTextStickerScene")?.stickerView() ?: return Task.forResult(null)
        return textStickers.compileStickers(mModel.draftDir()).onSuccess({ task ->
            val model = mModel.infoStickerModel ?: InfoStickerModel(mModel.draftDir()).also { mModel.infoStickerModel = it }
            model.stickers.removeAll { it.type == InfoSticker.TYPE_TEXT && it.isImageStickerLayer }
            for (result in task.result) {
                model.stickers.add(InfoSticker("", result.stickerPath, StickerEnvironment.getGson().toJson(result.textStickerData),
                    result.index, false, 0, mModel.videoLength.toInt(), InfoSticker.TYPE_TEXT).apply {
                    isImageStickerLayer = true
                    text = result.textStickerData.textStr
                })
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /** The info-sticker panel's api (EditStickerPanelComponent, registered in onActivityCreated). */
    fun getStickerPanel(): EditStickerPanelView? = ApiCenter.of(requireActivity()).getOrNull(EditStickerPanelView::class.java)

    fun getPreviewScene(): EditPreviewComponent = ApiCenter.of(requireActivity()).get(EditPreviewView::class.java) as EditPreviewComponent

    fun getToolbarScene(): EditToolbarViewModel = ApiCenter.of(requireActivity()).get(EditToolbarViewModel::class.java)

    fun getGuideViewModel(): EditViewModel = editViewModel

    fun getAutoEnhanceController(): EditAutoEnhanceActions = ApiCenter.of(requireActivity()).get(EditAutoEnhanceActions::class.java)

    fun getMusicPanel(): MusicService? = ApiCenter.of(requireActivity()).getOrNull(MusicService::class.java)

    fun showMusicPanel(fromClick: Boolean) {
        getMusicPanel()?.show(fromClick)
    }

    fun openFilterPanel() = ApiCenter.of(requireActivity()).get(EditFilterCallback::class.java).showFilterPanel()

    fun setInfoStickerVisible(visible: Boolean) = editViewModel.updateStickerState(editViewModel.isStickerEnabled(), visible)

    /** The voice effect changes the recorded sound: without one there is nothing to change. */
    fun isVoiceEffectDisabled(): Boolean = !editViewModel.hasOriginalSound()

    fun startVoiceRecord() = onPermissionGranted()

    /** Plays or pauses the preview. */
    fun setPreviewPlaying(play: Boolean) {
        playing = play
        (ApiCenter.of(requireActivity()).getOrNull(EditPreviewView::class.java) as? EditPreviewComponent)?.setPlaying(play)
    }

    /** Whether the preview plays on while the toolbar's panel is open. */
    fun updatePlayState(play: Boolean) = setPreviewPlaying(play)

    fun onToolbarItemClick(toolbarId: Int) = editViewModel.onToolbarItemClick()

    /**
     * The leave-the-editor dialog's buttons (DialogClickHandler): leave finishes the host activity,
     * the other button keeps the edit open.
     */
    fun onDialogClick(leave: Boolean) {
        if (leave) activity?.finish()
    }

    /** What the editor does when its child scenes come and go (SceneExitObserver). */
    fun editActionApi(): EditRootScene = this

    /** A child scene that covered the page left it: the edit views show again and the preview plays. */
    fun onSceneExit() {
        setEditViewsVisible(true)
        setPreviewPlaying(true)
    }

    /**
     * reloadEditor as the cover's callbacks (RefreshCallback, SegmentApplyCallback) ask it; no loading
     * view is shown here and nothing is cached to force past, so showLoading and forceUpdate change nothing.
     */
    fun refresh(reset: Boolean, isRefresh: Boolean, needReset: Boolean, onComplete: Runnable?,
                showLoading: Boolean = true, autoPlay: Boolean = true, forceUpdate: Boolean = false) =
        reloadEditor(reset, isRefresh, needReset, onComplete, autoPlay)

    /** The loading that a music or effect change shows ends (the sticker layer's, where it is in). */
    fun hideLoading() {
        findSceneByTag<EditStickerScene>("EditStickerScene")?.hideLoading()
    }

    /** The challenges (hashtags) that the published edit takes part in: the session's own (DraftPublishContinuation). */
    fun collectChallenges(session: EditSession): List<com.ss.android.ugc.aweme.shortvideo.Challenge2> = session.challenges ?: emptyList()

    /** Whether the edit holds info stickers, which a change of the video's length may cut (a guess). */
    fun hasPendingChanges(): Boolean = mModel.hasInfoStickers()

    /** The preview's video editor (null until the page sets it). */
    val videoEditor: VideoEditor?
        get() = editViewModel.videoEditor.value

    /** The edit being published: its stickers, status video data and the editor's image sticker ids. */
    val publishViewModel: EditSession
        get() = mModel

    /** What the edit's music changes are told to: the edit view model. */
    val videoEditorCallbacks: EditViewModel
        get() = editViewModel

    /** The view model that holds the preview's video editor (MusicCutCallable adds the cut music on it). */
    val editorViewModel: EditViewModel
        get() = editViewModel

    /** The label that shows the edited video's frame rate (VideoFpsConsumer). */
    val fpsInfoController = FpsInfoController()

    /** The status video's preview state (StatusSceneInitializer): the preview plays while it is enabled. */
    fun initStatusScene(holder: PreviewStateHolder?) {
        holder?.enabledLiveData?.observe(this) { setPreviewPlaying(it == true) }
    }

    /** Binds the component, and its api under apiClass when it has one, and lists it to be made. */
    private fun module(
        components: AlsLogicContainer,
        componentClass: Class<out LogicComponent>,
        provider: ComponentProvider,
        apiClass: Class<*>? = null
    ) {
        components.componentRegistry.bind(componentClass, provider)
        if (apiClass != null) {
            components.componentRegistry.bind(apiClass, ComponentApiProvider(componentClass))
        }
        components.componentClasses.add(componentClass)
    }

    /** Gives the api of the component bound for componentClass. */
    private class ComponentApiProvider(private val componentClass: Class<out LogicComponent>) : ComponentProvider() {
        override fun provide(container: ObjectContainer): Any? = container.get(componentClass).provideApi()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /** The request the clip item opens the cut page with. */
        const val REQUEST_CLIP_CUT = 1004

        /** The request the cover item opens the cover chooser with, the publish page's. */
        const val REQUEST_COVER = 4

        /** The scene whose play state the toolbar updates. */
        @JvmStatic
        fun getModel(scene: EditRootScene): EditRootScene = scene
    }
}
