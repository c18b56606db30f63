package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediBooleanEvent
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditSession
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditView
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEVideoEditViewV2
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import com.ss.android.vesdk.VEEditor
import kotlin.reflect.KProperty1

/**
 * The cut screen's timeline: the trim view, whose drags and taps (told through the
 * VideoEditViewModel) become seeks of the player, play ranges of the presenter and the kept
 * duration of the bottom bar. Its title shows the kept duration out of the whole; with hideTopBar
 * it is not shown. While an end is dragged the title and bars fade out (TextFadeCallback). In
 * stick-point mode a drag over the clip shown alone slides its kept window instead.
 */
class CutVideoEditScene(private val hideTopBar: Boolean = false) : GroupScene(), BaseJediView {
    private lateinit var presenter: VECutVideoPresenter
    private lateinit var editView: VideoEditView
    private lateinit var timeView: TextView
    private lateinit var overlay: View
    private lateinit var speedViewModel: CutVideoSpeedViewModel
    lateinit var cutVideoViewModel: CutVideoViewModel
    private lateinit var bottomBarViewModel: CutVideoBottomBarViewModel
    private lateinit var videoEditViewModel: VideoEditViewModel
    lateinit var cutMultiVideoViewModel: CutMultiVideoViewModel

    /** The seek sent while the timeline scrolls, its position updated in place. */
    val pendingSeek = CutEvent(3, 0L, VEEditor.SeekFlag.EDITOR_SEEK_FLAG_OnGoing)

    private var stickingPoint = StickingPointState()

    /** The stick-point panel over the timeline, while it is shown. */
    interface PanelController {
        /** Expanded, the panel plays the whole timeline rather than the kept range. */
        fun isExpanded(): Boolean
    }

    var panelController: PanelController? = null

    /** The creation and the way it was shot, as the opening screen passed them. */
    val creationId: String? get() = requireActivity().intent.getStringExtra("creation_id")
    val shootWay: String? get() = requireActivity().intent.getStringExtra("shoot_way")

    fun bindPresenter(presenter: VECutVideoPresenter) {
        this.presenter = presenter
    }

    fun cutPresenter(): VECutVideoPresenter = presenter

    fun videoEditView(): VideoEditView = editView

    /** The timeline, as the scenes beside it read it. */
    fun getEditSession(): VideoEditSession = editView

    fun cutterViewModel(): CutVideoViewModel = cutVideoViewModel

    fun bottomBarViewModel(): CutVideoBottomBarViewModel = bottomBarViewModel

    fun editViewModel(): VideoEditViewModel = videoEditViewModel

    fun videoEditViewModel(): VideoEditViewModel = videoEditViewModel

    fun stickingPointState(): StickingPointState = stickingPoint

    fun titleView(): TextView = timeView

    fun overlayView(): View = overlay

    fun speedViewModel(): CutVideoSpeedViewModel = speedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.cut_video_edit_scene, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        editView = view.findViewById(R.id.cut_video_edit_view)
        timeView = view.findViewById(R.id.cut_selected_time)
        overlay = view.findViewById(R.id.cut_edit_overlay)
        timeView.visibility = if (hideTopBar) View.GONE else View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity() as FragmentActivity
        cutVideoViewModel = JediViewModelProviders.of(activity).get(CutVideoViewModel::class.java)
        bottomBarViewModel = JediViewModelProviders.of(activity).get(CutVideoBottomBarViewModel::class.java)
        videoEditViewModel = ViewModelProviders.of(activity).get(VideoEditViewModel::class.java)
        cutMultiVideoViewModel = ViewModelProviders.of(activity).get(CutMultiVideoViewModel::class.java)
        speedViewModel = JediViewModelProviders.of(activity).get(CutVideoSpeedViewModel::class.java)
        val textFade = TextFadeCallback(this)
        editView.bind(videoEditViewModel)
        (editView as? VEVideoEditViewV2)?.subScribeVideoChange(this)
        editView.setFadeCallback(textFade)
        presenter.setPlayBoundary(editView.getPlayBoundary())
        bottomBarViewModel.setSelectedTime(editView.getSelectedTime())

        videoEditViewModel.leftSeeking.observe(this, LeftSeekingObserver(this))
        videoEditViewModel.leftSeekingOnGoing.observe(this, LeftSeekingOnGoingObserver(this))
        videoEditViewModel.leftSeekingUpdate.observe(this, LeftSeekingUpdateObserver(this))
        videoEditViewModel.leftSeekingEnd.observe(this, LeftSeekingEndObserver(this))
        videoEditViewModel.rightSeeking.observe(this, RightSeekingObserver(this))
        videoEditViewModel.rightSeekingUpdate.observe(this, RightSeekingUpdateObserver(this))
        // A released end has changed the kept duration, which is reported.
        val uploadObserver = CutVideoUploadObserver(this)
        videoEditViewModel.leftSeekingUpdate.observe(this, uploadObserver)
        videoEditViewModel.rightSeekingUpdate.observe(this, uploadObserver)
        videoEditViewModel.seekOnEvent.observe(this, SeekOnEventObserver(this))
        videoEditViewModel.positionSync.observe(this, PositionSyncObserver(this))
        videoEditViewModel.seekLong.observe(this, SeekLongObserver(this))
        videoEditViewModel.selectedTime.observe(this, SelectedTimeObserver(this))
        videoEditViewModel.playToggle.observe(this, PlayToggleObserver(this))
        videoEditViewModel.editModeChange.observe(this, EditModeObserver(this))
        videoEditViewModel.pointValue.observe(this, PointValueObserver(this))
        videoEditViewModel.fadeIn.observe(this, FadeInObserver(this))
        videoEditViewModel.fadeOut.observe(this, FadeOutObserver(this))
        // A clip shown alone (its panel open) is the one a tap or the stick-point value trims; the
        // title shows its kept time out of its length, and all clips' again when it is closed.
        videoEditViewModel.segmentChange.observe(this) { segment ->
            if (segment != null) {
                stickingPoint = StickingPointState(videoEditViewModel.originVideoList.indexOf(segment))
            } else {
                stickingPoint = StickingPointState()
            }
            bottomBarViewModel.setSelectedTime(editView.getSelectedTime())
            textFade.updateTitle(editView.getSelectedTime())
        }
        bottomBarViewModel.selectNonNullSubscribe(CutVideoBottomBarState::selectTime) { seconds ->
            textFade.updateTitle(seconds!!)
        }
        // In stick-point mode a drag over the open clip slides its window (PointValueObserver).
        @Suppress("UNCHECKED_CAST")
        JediViewModelProviders.of(activity).get(CutVideoEditViewModel::class.java).selectNonNullSubscribe(
            ChangeStickPointSlideModeEventProperty as KProperty1<CutVideoEditState, JediBooleanEvent?>
        ) { event -> event?.consume { editView.setSlideMode(it) } }
    }
}
