package com.ss.android.ugc.gamora.editor

import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.AudioWaveData
import com.ss.android.ugc.aweme.shortvideo.PublishManager
import com.bytedance.creativex.editor.EditorParams
import com.bytedance.jedi.arch.ClearAudioEffectAction
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.ValueEvent
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.ToolBarClickEvent
import com.ss.android.ugc.aweme.property.AIClipMusicOptimStrategy
import com.ss.android.ugc.aweme.property.EditPageUIAdjustment
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityStorage
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import com.ss.android.ugc.aweme.filter.repository.internal.main.FilterIntensityStore

/**
 * The editor's activity-wide view model: the session being edited, which EditRootScene hands it
 * when created, and the EditState events that the editor's scenes subscribe to.
 */
class EditViewModel : JediViewModel<EditState>() {

    lateinit var editSession: EditSession

    override fun defaultState(): EditState = EditState()

    /** The video editor of the preview, once one is made; the filter panel applies filters on it. */
    val videoEditor = MutableLiveData<VideoEditor>()

    /** The seek-bar progress kept for each filter on the edit page. */
    val filterIntensityStore = MutableLiveData<FilterIntensityStorage>(FilterIntensityStore.create("edit"))

    /** The same editor under the name the music cut reads it (MusicCutCallable). */
    val videoEditorLiveData: MutableLiveData<VideoEditor>
        get() = videoEditor

    /** The preview's video editor as the text stickers take it. */
    fun getEditTextData(): MutableLiveData<VideoEditor> = videoEditor

    /** A filter's own default intensity, as the video editor reads it from the filter's files. */
    val filterDefaultIntensityGetter = MutableLiveData<FilterValueProvider>(EditorFilterValues(this))

    /** Shows or hides the toolbar (animated or at once); a panel hides it while it shows. */
    fun setToolbarVisible(visible: Boolean, animate: Boolean) {
        setState { copy(toolbarVisible = visible) }
    }

    /**
     * Shows or hides the edit page's own views (its toolbar) while a sticker's edit covers the page;
     * [keepHidden], given on entering the lyric edit, changes nothing here.
     */
    fun setEditUiVisible(visible: Boolean, animate: Boolean, keepHidden: Boolean = false) = setToolbarVisible(visible, animate)

    /** Length of the edited video, in milliseconds. */
    fun getVideoDuration(): Long = editSession.videoLength

    /** The session being edited; throws while EditRootScene has not handed it in yet. */
    fun getEditModel(): EditSession = editSession

    /** The session to publish, the same one being edited. */
    fun publishEditModel(): EditSession = editSession

    /**
     * Whether the toolbar stands at the side of the page: STYLE_2, or simple shoot mode unless
     * STYLE_1, the layouts in which MusicBubblePrompt puts its bubble to the RIGHT.
     */
    fun isToolbarOnSide(): Boolean {
        val style = EditPageUIAdjustment.value
        return style != EditPageUIAdjustment.STYLE_1 &&
            (style == EditPageUIAdjustment.STYLE_2 || editSession.isSimpleShootMode)
    }

    /** Whether stickers can be added, as the sticker layer last reported it. */
    fun isStickerEnabled(): Boolean = withState { it.stickerEnabled }

    /** The sticker prompt points at the sticker item, so it shows only while stickers can be added. */
    fun shouldShowStickerPrompt(): Boolean = isStickerEnabled()

    /** Whether the clips hold their own recorded sound. */
    fun hasOriginalSound(): Boolean = editSession.audioPaths != null

    /** The voice prompt points at the voice effect item, which changes the recorded sound: it shows only when there is one. */
    fun shouldShowVoicePrompt(): Boolean = hasOriginalSound()

    /** The status background item belongs to status videos, so its prompt shows only for one. */
    fun isStatusBackgroundAvailable(): Boolean = editSession.isStatusVideoType

    /** Starts the editor's shared state over, as on a fresh edit. */
    fun resetState() {
        setState { defaultState() }
    }

    /** Whether stickers can be added and whether they show, as the sticker layer reports them. */
    fun updateStickerState(enabled: Boolean, visible: Boolean) {
        setState { copy(stickerEnabled = enabled, stickerVisible = visible) }
    }

    /** Whether a sticker is being edited, so the panels keep out of its way. */
    fun setStickerEditing(editing: Boolean) {
        setState { copy(stickerEditing = editing) }
    }

    /** Whether the music entry opens the edit page's own music panel (set once that panel is registered). */
    var musicPanelMode = false

    fun isMusicPanelMode(): Boolean = musicPanelMode

    /** Shows or hides the toolbar as a panel opens over it; the same as setToolbarVisible. */
    fun changeToolbarState(visible: Boolean, animate: Boolean) = setToolbarVisible(visible, animate)

    /** Whether a voice-over is recorded over the video. */
    fun hasVoiceOver(): Boolean = editSession.veAudioRecorderParam?.hasRecord() == true

    /** Whether a voice effect changes the recorded sound. */
    fun hasAudioEffect(): Boolean = editSession.veAudioEffectParam != null

    /** The preview's video editor, which the effect panel works on in a multi-clip edit. */
    fun getEditorLiveData(): MutableLiveData<VideoEditor> = videoEditor

    /** The edit's music after its last change (EditEffectRefreshContinuation, through the root scene's videoEditorCallbacks). */
    val changedMusic = MutableLiveData<AudioWaveData>()

    /** The music file at path as the music callbacks take it (no wave yet). */
    fun createMusicInfo(path: String): AudioWaveData = AudioWaveData(path, null)

    fun onMusicChanged(music: AudioWaveData) {
        changedMusic.value = music
    }

    /** The edited video's size (0 x 0 until the editor is set). */
    fun getVideoSize(): com.ss.android.vesdk.VESize = videoEditor.value?.getVideoSize() ?: com.ss.android.vesdk.VESize(0, 0)

    /** Whether the music is heard: off while a new music is being chosen. */
    val musicEnabled = MutableLiveData<Boolean>(true)

    fun setMusicEnabled(enabled: Boolean) {
        musicEnabled.value = enabled
    }

    /** Whether the toolbar's guide shows; an item click takes it off. */
    private val showGuide = MutableLiveData<Boolean>()

    fun getShowGuide(): MutableLiveData<Boolean> = showGuide

    /** A toolbar item was clicked; the scenes that follow the toolbar's clicks are told. */
    fun onToolbarItemClick() {
        setState { copy(toolBarClickEvent = ToolBarClickEvent()) }
    }

    /** Asks the editor to publish straight away, skipping the publish page. */
    fun shortCutPublish() {
        setState { copy(shortCutPublishEvent = JediUnitEvent()) }
    }

    /** Asks the editor to go on to the publish page. */
    fun nextStep() {
        setState { copy(nextStepEvent = ClearAudioEffectAction()) }
    }

    /** Sets the editor's edit type to the given one, as an event for the scenes that select it. */
    fun dispatchAction(type: Int) {
        setState(SetEditTypeReducer(type))
    }

    /** A single recorded clip: neither an upload nor a shoot of several clips. */
    fun isSingleRecord(): Boolean = !editSession.isUploadVideo && editSession.videoPaths.size == 1

    /** The story toolbar's text item (13) shows while stickers can be added. */
    fun canCrop(): Boolean = isStickerEnabled()

    /** The story toolbar's voice effect item (6) shows on every edit; without original sound its tap only says so (ToolbarClickHandler). */
    fun canShowDate(): Boolean = true

    /** Duet and stitch clips keep the other video's pace. */
    fun canChangeSpeed(): Boolean = !editSession.isDuet && !editSession.isStitchMode

    /** Several clips can be put in another order. */
    fun canEditSequence(): Boolean = editSession.videoPaths.size > 1

    fun canEditSegments(): Boolean = editSession.isUseMultiEdit

    /** A background video lies under the clips as another layer. */
    fun canEditLayers(): Boolean = editSession.containBackgroundVideo

    /** Duet and stitch videos keep the other video's sound. */
    fun canChooseMusic(): Boolean = !editSession.isDuet && !editSession.isStitchMode

    /** Asks the music component to open the music chooser; [from] tells where the tap came from. */
    fun showChooseMusic(from: Int) {
        setState { copy(showChooseMusicEvent = ValueEvent(from)) }
    }

    /** A choose-music entry shows: only the story styles have one (the pill, the title bar's item, the bottom bar's). */
    fun isChooseMusicVisible(): Boolean = EditPageUIAdjustment.isStoryStyle && canChooseMusic()

    /** An MV theme video keeps its theme's music, so the choose-music entry shows dimmed. */
    fun isChooseMusicDimmed(): Boolean = editSession.isMvThemeVideoType

    /** The editor's parameters for the session: its clips, music and canvas. */
    fun editConfig(): EditorParams = editSession

    /** The music chosen for the video, if any. */
    fun currentMusic(): AVMusic? = PublishManager.inst().currentMusic

    /** Whether the page offers AI-recommended music (the AI music experiment's option). */
    val isAiMusicEnabled: Boolean
        get() = AIClipMusicOptimStrategy.isStickPointAIMusic()

    /** The story editor's save-to-device tap: the quick publish also saves the video to the device. */
    fun resetMocFourthTab() {
        editSession.isSaveLocal = true
    }

    /** The music file the editor plays, if any. */
    fun musicPath(): String? = editSession.musicPath

    /** The music stays as it is in a duet or stitch: it cannot be cut there. */
    fun isMusicCutDisabled(): Boolean = !canChooseMusic()

    /** Music can be cut when there is a music on the edit. */
    fun canCutMusic(): Boolean = EditUtils.isMusicOn(currentMusic(), musicPath())
}

/** Reads a filter's default intensity from the edit page's video editor; 0.8, the filters' usual default, while there is none. */
private class EditorFilterValues(private val viewModel: EditViewModel) : FilterValueProvider {
    override fun getFilterValue(filterPath: String): Float =
        viewModel.videoEditor.value?.getFilterIntensity(filterPath) ?: 0.8f
}
