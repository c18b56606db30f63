package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.gamora.recording.RecordingContext

/**
 * The reuse bar's view model (the music sticker row above the record button); the bar's scenes
 * get the activity's one.
 */
class MainReuseViewModel(
    private val recordingContext: RecordingContext? = null,
    private val parentScene: GroupScene? = null,
    private val diContainer: ObjectContainer? = null
) : LifecycleAwareViewModel<MainReuseViewState>() {

    /** Whether the record page lets the bar show now (told by the page's show state). */
    var visible = false

    /** The shoot of the record page this bar serves (its component's recording context). */
    fun shortVideoContext(): ShortVideoContext = recordingContext!!.shortVideoContext

    override fun createInitialState(): MainReuseViewState = MainReuseViewState()

    /**
     * Follows the page's show state ([VisibilityObserver]) and, once nothing is recorded, shows the
     * bar again ([ContextObserver]); a page without them (no container) is not followed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        diContainer?.getOrNull(PlanCUIApiComponent::class.java)?.getShowState()?.observe(this, VisibilityObserver(this))
        diContainer?.getOrNull(RecordControlApi::class.java)?.getRecordState()?.observe(this, ContextObserver(this) as com.bytedance.als.Observer<com.ss.android.ugc.aweme.tools.RecordState?>)
    }

    /** The reused video's music and sticker that the bar shows, once bound. */
    private var reuseModel: MainReuseModel? = null

    /** Adds the bar's scene to the record page; what it shows comes with [bindModel]. */
    fun initData() {
        setState { copy(addScene = JediUnitEvent()) }
    }

    /** Shows the reused video's music and sticker on the bar. */
    fun bindModel(model: MainReuseModel) {
        reuseModel = model
        setState(BindModelReducer(model))
    }

    /** The bar's music button: the shoot takes the shown music's file, from its start. */
    fun reuseMusic() {
        val musicFile = reuseModel?.musicFile ?: return
        val shoot = recordingContext?.shortVideoContext ?: return
        shoot.mMusicPath = musicFile
        shoot.musicStart = 0
    }

    /** Shows the bar only while the page lets it show; else hides it. */
    fun setVisibility(show: Boolean) {
        setState { copy(ui = if (show && visible) UiProperties.Show() else UiProperties.Dismiss()) }
    }
}
