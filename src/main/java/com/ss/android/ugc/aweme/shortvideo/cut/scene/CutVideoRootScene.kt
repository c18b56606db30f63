package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.common.ShareContext
import com.ss.android.ugc.aweme.shortvideo.VideoImportInfo
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.EditParams
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoActivity
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditSession
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditView
import com.ss.android.ugc.aweme.shortvideo.cut.videoeditv2.VEVideoEditViewV2
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.CutEvent
import android.os.Parcelable
import bolts.Task
import com.ss.android.ugc.aweme.shortvideo.cache.MediaFile
import com.ss.android.ugc.aweme.shortvideo.cut.CutCompileContinuation
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.PreviewDefaults
import com.ss.android.ugc.aweme.shortvideo.edit.model.SinglePreviewFactory
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import java.util.ArrayList

/**
 * The cut screen: the player's preview (a tap plays or pauses), the timeline (CutVideoEditScene),
 * with several clips their strip (CutVideoMultiBottomScene), and the back and next buttons. Next
 * keeps the chosen range of the clips, writes them into one video over the engine and opens the
 * editor on it (the kept clips go back to the screen that opened the cut); opened by the editor, it
 * only gives the kept clips back. Back leaves without a result.
 */
class CutVideoRootScene : GroupScene(), BaseJediView, VECutVideoPresenter.ViewProvider, CutSceneHost,
    CutSceneCompileListener {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    lateinit var cutVideoViewModel: CutVideoViewModel
    val videoImportInfos = ArrayList<VideoImportInfo>()
    private lateinit var bottomBarViewModel: CutVideoBottomBarViewModel
    private lateinit var previewViewModel: CutVideoPreviewViewModel
    private lateinit var presenter: VECutVideoPresenter
    private val editScene = CutVideoEditScene()

    /** The clip strip and a clip's panel, when more than one clip is cut. */
    val multiBottomScene = CutVideoMultiBottomScene()
    private lateinit var coverView: View

    /** The kept duration, in ms. */
    var progressMs = 0L

    /** When the user confirmed the cut. */
    var confirmTime = 0L

    /** What the cut's reports carry beside their own values (the content type). */
    val reportExtra = HashMap<String, String>()

    /** The preview: while inactive, taps on it no longer play or pause it. */
    inner class PreviewController {
        var active = true
            private set

        /** Inactive, the preview is paused. */
        fun setActive(active: Boolean) {
            this.active = active
            if (!active && presenter.isPlaying) {
                cutVideoViewModel.sendEvent(CutEvent(2, false))
            }
        }
    }

    private val previewController = PreviewController()

    fun getPreviewController(): PreviewController = previewController

    /** The clip strip, whose open panel is kept on next. */
    fun getEditPanel(): CutVideoMultiBottomScene = multiBottomScene

    fun getCutVideoPresenter(): VECutVideoPresenter = presenter

    fun getVideoEditView(): VideoEditView = editScene.videoEditView()

    /** What the host's other scenes (a bottom bar) have handed in for the cut. */
    private var sceneCallback: CutSceneCallback? = null

    /** The timeline, once its scene has a view; null before. */
    override fun getEditSession(): VideoEditSession? = if (editScene.view != null) editScene.getEditSession() else null

    override fun setCutCallback(callback: CutSceneCallback) {
        sceneCallback = callback
    }

    /** The start of the kept range, in ms of the timeline. */
    override fun getStartTime(): Int = getVideoEditView().playBoundary.first!!.toInt()

    /** The end of the kept range, in ms of the timeline. */
    override fun getEndTime(): Int = getVideoEditView().playBoundary.second!!.toInt()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.cut_video_root_scene, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        coverView = view.findViewById(R.id.cut_preview_cover)
        view.findViewById<View>(R.id.cut_back).setOnClickListener { ShowExitDialogAction(this)(this, Unit) }
        view.findViewById<View>(R.id.cut_next).setOnClickListener { cutVideoViewModel.next() }
        view.findViewById<View>(R.id.cut_preview).setOnClickListener {
            if (previewController.active) cutVideoViewModel.sendEvent(CutEvent(if (presenter.isPlaying) 2 else 1, true))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity() as FragmentActivity
        cutVideoViewModel = JediViewModelProviders.of(activity).get(CutVideoViewModel::class.java)
        bottomBarViewModel = JediViewModelProviders.of(activity).get(CutVideoBottomBarViewModel::class.java)
        previewViewModel = JediViewModelProviders.of(activity).get(CutVideoPreviewViewModel::class.java)
        followPanelHeight()
        presenter = VECutVideoPresenter(activity, this)
        presenter.init()
        openedClips = clipEdits()
        cutVideoViewModel.setEditParams(EditParams(frames = presenter.videoEditViewModel.originVideoList).apply {
            mediaInfo = activity.intent.getSerializableExtra("extra_share_context") as? ShareContext
        })
        cutVideoViewModel.multiEditMode = presenter.videoEditViewModel.originVideoList.count { !it.removed } > 1
        editScene.bindPresenter(presenter)
        add(R.id.cut_edit_container, editScene, "CutVideoEditScene")
        if (presenter.videoEditViewModel.originVideoList.count { !it.removed } > 1) {
            multiBottomScene.bindRoot(this)
            add(R.id.cut_multi_bottom_container, multiBottomScene, "CutVideoMultiBottomScene")
        }
        bottomBarViewModel.selectNonNullSubscribe(CutVideoBottomBarState::selectTime) { seconds ->
            UpdateProgressAction(this@CutVideoRootScene).invoke(this, seconds!!)
        }
        cutVideoViewModel.selectNonNullSubscribe(CutVideoState::nextEvent) { event ->
            event?.consume { OnVideoReadyAction(this@CutVideoRootScene)(this, Unit) }
        }
    }

    /** The preview keeps clear of the panel below it, and its size is kept in the preview's model. */
    private fun followPanelHeight() {
        val preview = requireView().findViewById<View>(R.id.cut_preview)
        requireView().findViewById<View>(R.id.cut_edit_container)
            .addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if (bottom - top != oldBottom - oldTop) {
                    previewViewModel.setMargin(bottom - top)
                }
            }
        preview.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                previewViewModel.setPreviewSize(v.width, v.height)
            }
        }
        previewViewModel.selectNonNullSubscribe(CutVideoPreviewState::margin) { event ->
            event?.consume { margin ->
                val params = preview.layoutParams as ViewGroup.MarginLayoutParams
                if (params.bottomMargin != margin) {
                    params.bottomMargin = margin
                    preview.layoutParams = params
                }
            }
        }
    }

    override fun cutMode(): Int = if (hasEdits()) presenter.videoEditViewModel.editMode else 0

    override fun selectedBoundary(): Pair<Long, Long> = getVideoEditView().playBoundary

    override fun maxDuration(): Long = getVideoEditView().totalDuration()

    override fun onFirstFrameRendered() {
        coverView.visibility = View.GONE
    }

    /** Each clip's speed, rotation and whether it is deleted, as the cut opened. */
    private var openedClips = emptyList<Triple<Float, Int, Boolean>>()

    private fun clipEdits() = presenter.videoEditViewModel.originVideoList.map { Triple(it.speed, it.rotation, it.removed) }

    /** Whether the kept range is shorter than the whole timeline, or a clip was sped, turned or deleted. */
    fun hasEdits(): Boolean {
        val view = getVideoEditView()
        return view.leftSeekingValue > 0L || view.rightSeekingValue < view.totalDuration() || clipEdits() != openedClips
    }

    /**
     * Keeps the play boundary (a range of the timeline of all kept clips) on the clips: a clip
     * outside it is removed, one across an end is trimmed there. With confirm (the user chose next)
     * the import cut is written and goes on to the editor, unless the editor opened the cut; otherwise
     * (the save of the exit dialog, or a stitch's trim), or for the editor, the clips go back to the
     * screen that opened the cut.
     */
    fun finishCut(confirm: Boolean) {
        val clips = presenter.videoEditViewModel.originVideoList
        val boundary = presenter.playBoundary
        if (boundary?.first != null && boundary.second != null && presenter.videoEditViewModel.editMode == 1) {
            val from = boundary.first!!
            val to = boundary.second!!
            var offset = 0L
            for (clip in clips.filter { !it.removed }) {
                // the timeline's ms are the clip's played at its speed
                val length = VideoEditView.played(clip)
                val keepFrom = maxOf(from - offset, 0L)
                val keepTo = minOf(to - offset, length)
                if (keepTo <= keepFrom) {
                    clip.removed = true
                } else {
                    clip.end = clip.start + (keepTo * clip.speed).toLong()
                    clip.start += (keepFrom * clip.speed).toLong()
                }
                offset += length
            }
        }
        // The import cut goes on to the editor; the editor's own cut (opened from it) and a stitch's trim (another host) give their clips back.
        if (confirm && requireActivity() is VECutVideoActivity && requireActivity().callingActivity?.className != VEVideoPublishEditActivity::class.java.name) {
            compile()
            return
        }
        val data = Intent()
            .putExtra(VECutVideoActivity.EXTRA_SEGMENTS, ArrayList<VideoSegment2>(clips))
            .putExtra(VECutVideoActivity.EXTRA_CONFIRMED, confirm)
        presenter.destroy()
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    /** Where the cut is written, while it is. */
    private var workspace: MediaFile? = null

    /** Writes the kept clips (cut, at their speeds, turned) into one video over the engine. */
    private fun compile() {
        presenter.resetTimeline()
        val workspace = MediaFile.createEmpty().also { workspace = it }
        Task.forResult<Int>(null).continueWith(
            CutCompileContinuation(presenter, System.currentTimeMillis(), false, workspace, this), Task.UI_THREAD_EXECUTOR)
    }

    override fun onCompileProgress(progress: Float) {
    }

    /** The engine's timeline is the video written: the editor opens on it (the presenter is let go after). */
    override fun onCompileDone() {
        cutDuration = presenter.videoEditor.duration.toLong()
        onCompileSucceeded(false)
    }

    override fun onCompileError(error: Int, ext: Int, f: Float, msg: String?) {
        previewController.setActive(true)
    }

    /** The length of the video written, in ms. */
    private var cutDuration = 0L

    /**
     * Opens the editor on the video written, with what the cut was opened with (its creation and
     * shoot), and gives the kept clips back to the screen that opened the cut.
     */
    override fun onCompileSucceeded(saveDraft: Boolean) {
        val output = workspace!!.outputFile.path
        val clips = presenter.videoEditViewModel.originVideoList
        val first = clips.first { !it.removed }
        val turned = first.rotation % 180 != 0
        val fileInfo = VideoFileInfo(if (turned) first.height else first.width, if (turned) first.width else first.height,
            cutDuration, PreviewDefaults.DEFAULT_FPS)
        val edit = Intent().putExtras(requireActivity().intent)
            .putExtra("workspace", workspace as Parcelable)
            .putExtra(VEVideoPublishEditActivity.EXTRA_PREVIEW_INFO,
                SinglePreviewFactory().buildPreviewInfo(EditVideoSegment(output, null, fileInfo)) as Parcelable)
        edit.removeExtra(VECutVideoActivity.EXTRA_SEGMENTS)
        requireActivity().startActivity(edit.setClass(requireActivity(), VEVideoPublishEditActivity::class.java))
        requireActivity().setResult(Activity.RESULT_OK, Intent()
            .putExtra(VECutVideoActivity.EXTRA_SEGMENTS, ArrayList<VideoSegment2>(clips))
            .putExtra(VECutVideoActivity.EXTRA_CONFIRMED, true))
        requireActivity().finish()
    }

    /** Leaves the cut with nothing kept. */
    fun exit() {
        presenter.destroy()
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }
}
