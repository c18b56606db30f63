package com.ss.android.ugc.aweme.shortvideo.cut.scene

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.AVMusic
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.ContentTypeResolver
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.StickPointMusicRecommender
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.StickingPointCutter
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.callback.StickPointMusicCallback
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.SpeedMode
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment2
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditView
import java.math.BigDecimal
import java.math.MathContext
import java.util.Locale
import kotlin.reflect.KProperty1

/**
 * The multi-clip cut's bottom: a strip with one entry a clip. Tapping a clip shows it alone on the
 * timeline and slides up the clip's panel (with a mask over the preview); the panel's confirm keeps
 * the range chosen on the timeline on that clip (panelController), its cancel slides it away, and a
 * hidden panel takes the timeline back to all clips. In the panel the clip's speed (picked from the
 * speed bar the speed button shows) and rotation are set, or the clip is deleted from the cut.
 * The stick-point button beside the strip turns stick-point mode on and off (CutVideoListState):
 * on, the clip panel slides away, the mode's music is found and loaded (StickPointMusicRecommender)
 * and the kept clips are laid whole on the engine's timeline for it (StickingPointCutter), and a
 * drag over an open clip slides its window; off, the timeline is the clips' cuts again.
 */
class CutVideoMultiBottomScene : GroupScene(), BaseJediView {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun getMaskView(scene: CutVideoMultiBottomScene): View = scene.maskView

        @JvmStatic
        fun getShadowView(scene: CutVideoMultiBottomScene): View = scene.shadowView

        @JvmStatic
        fun getBottomLayout(scene: CutVideoMultiBottomScene): View = scene.layoutBottom

        @JvmStatic
        fun getAnimateHelper(scene: CutVideoMultiBottomScene): AnimateHelper = scene.animateHelper

        @JvmStatic
        fun getStickingPointHelper(scene: CutVideoMultiBottomScene): StickingPointHelper = scene.stickingPointHelper
    }

    /** What the panel's confirm keeps, and what a hidden panel undoes. */
    interface PanelController {
        fun confirm()

        fun reset()
    }

    /** Whether the panel is moving (taps on the strip wait) and whether it was last hidden. */
    class AnimateHelper {
        var animating = false
            private set
        var collapsed = true
            private set

        fun setAnimating(animating: Boolean) {
            this.animating = animating
        }

        fun setCollapsed(collapsed: Boolean) {
            this.collapsed = collapsed
        }
    }

    lateinit var rootScene: CutVideoRootScene
    lateinit var multiBottomViewModel: CutMultiVideoViewModel
    lateinit var previewViewModel: CutVideoPreviewViewModel
    private lateinit var videoEditViewModel: VideoEditViewModel
    private lateinit var maskView: View
    private lateinit var shadowView: View
    private lateinit var clipStrip: LinearLayout
    private lateinit var speedBar: LinearLayout
    private lateinit var speedButton: View
    private lateinit var rotateButton: View
    private lateinit var bottomBarViewModel: CutVideoBottomBarViewModel
    private lateinit var speedViewModel: CutVideoSpeedViewModel
    private lateinit var listViewModel: CutVideoListViewModel
    private lateinit var editStateViewModel: CutVideoEditViewModel
    private lateinit var stickPointMusicViewModel: CutVideoStickerPointMusicViewModel
    private lateinit var stickPointButton: View
    private val stickingPointAdapter = StickingPointAdapter(this)
    private val musicRecommender = StickPointMusicRecommender()

    /** The stick-point mode's cutter over the engine's timeline, while the mode is on. */
    var stickingPointCutter: StickingPointCutter? = null
        private set

    /** The stick-point mode's music, once loaded. */
    var stickPointMusic: AVMusic? = null
        private set

    /** The clip whose panel is open, null while all clips are shown. */
    var openClip: VideoSegment2? = null
        private set
    lateinit var layoutBottom: View
    private val animateHelper = AnimateHelper()
    var panelController: PanelController? = null
    /** The stick-point panel's show and hide reports, each sent once (StickingPointAdapter). */
    var showReported = false
    var hideReported = false
    private val stickingPointHelper = StickingPointHelper(this)

    /** What the stick-point panel reports: the content type of the clips' kept time. */
    class StickingPointHelper(private val scene: CutVideoMultiBottomScene) {
        fun getContentType(): String =
            ContentTypeResolver.resolve(scene.videoEditViewModel.originVideoList.filter { !it.removed }.sumOf { it.end - it.start })
    }

    fun bindRoot(rootScene: CutVideoRootScene) {
        this.rootScene = rootScene
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.cut_video_multi_bottom_scene, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        maskView = view.findViewById(R.id.cut_multi_mask)
        shadowView = view.findViewById(R.id.cut_multi_shadow)
        layoutBottom = view.findViewById(R.id.cut_multi_bottom)
        clipStrip = view.findViewById(R.id.cut_multi_clips)
        speedBar = view.findViewById(R.id.cut_speed_bar)
        speedButton = view.findViewById(R.id.cut_speed)
        rotateButton = view.findViewById(R.id.cut_rotate)
        val actions = BottomActionCallback(this)
        view.findViewById<View>(R.id.cut_multi_cancel).setOnClickListener { actions.onCancel() }
        view.findViewById<View>(R.id.cut_multi_confirm).setOnClickListener { actions.onConfirm() }
        speedButton.setOnClickListener { bottomBarViewModel.setSpeedChecked(!speedButton.isSelected) }
        rotateButton.setOnClickListener { openClip?.let { rotate(it) } }
        view.findViewById<View>(R.id.cut_delete).setOnClickListener { openClip?.let { delete(it) } }
        stickPointButton = view.findViewById(R.id.cut_stick_point)
        stickPointButton.setOnClickListener { listViewModel.setStickPointMode(stickingPointCutter == null) }
        SpeedMode.values().forEach { mode ->
            val entry = LayoutInflater.from(view.context).inflate(R.layout.cut_video_multi_clip_item, speedBar, false) as TextView
            entry.text = String.format(Locale.US, "%sx", BigDecimal(mode.value).round(MathContext(2)).stripTrailingZeros().toPlainString())
            entry.setOnClickListener { openClip?.let { setSpeed(it, mode.value.toFloat()) } }
            speedBar.addView(entry)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity() as FragmentActivity
        multiBottomViewModel = ViewModelProviders.of(activity).get(CutMultiVideoViewModel::class.java)
        videoEditViewModel = ViewModelProviders.of(activity).get(VideoEditViewModel::class.java)
        previewViewModel = JediViewModelProviders.of(activity).get(CutVideoPreviewViewModel::class.java)
        bottomBarViewModel = JediViewModelProviders.of(activity).get(CutVideoBottomBarViewModel::class.java)
        speedViewModel = JediViewModelProviders.of(activity).get(CutVideoSpeedViewModel::class.java)
        listViewModel = JediViewModelProviders.of(activity).get(CutVideoListViewModel::class.java)
        editStateViewModel = JediViewModelProviders.of(activity).get(CutVideoEditViewModel::class.java)
        stickPointMusicViewModel = JediViewModelProviders.of(activity).get(CutVideoStickerPointMusicViewModel::class.java)
        listViewModel.selectNonNullSubscribe(CutVideoListState::stickPointMode) { event ->
            event.consume { setStickPointMode(it) }
        }
        bottomBarViewModel.selectSubscribe(barProperty(SpeedVisibleProperty)) { speedButton.visibility = if (it == true) View.VISIBLE else View.GONE }
        bottomBarViewModel.selectSubscribe(barProperty(SpeedEnableProperty)) { speedButton.isEnabled = it == true }
        bottomBarViewModel.selectSubscribe(barProperty(SpeedCheckedProperty)) { checked ->
            speedButton.isSelected = checked == true
            speedViewModel.setVisible(checked == true)
        }
        bottomBarViewModel.selectSubscribe(barProperty(RotateVisibleProperty)) { rotateButton.visibility = if (it == true) View.VISIBLE else View.GONE }
        bottomBarViewModel.selectSubscribe(barProperty(RotateEnableProperty)) { rotateButton.isEnabled = it == true }
        speedViewModel.selectSubscribe(CutVideoSpeedState::visible) { speedBar.visibility = if (it == true) View.VISIBLE else View.GONE }
        speedViewModel.selectSubscribe(CutVideoSpeedState::enable) { enable ->
            for (i in 0 until speedBar.childCount) speedBar.getChildAt(i).isEnabled = enable == true
        }
        showClips()
    }

    /**
     * On, the clip panel slides away and the mode's music is looked for; off, the panel goes and
     * the engine's timeline is the clips' cuts again.
     */
    private fun setStickPointMode(isStickPointMode: Boolean) {
        stickPointButton.isSelected = isStickPointMode
        editStateViewModel.changeStickPointSlideMode(isStickPointMode)
        stickingPointAdapter.onProgress(if (isStickPointMode) 1 else 0)
        stickPointMusic = null
        if (!isStickPointMode) {
            stickingPointCutter = null
            stickPointMusicViewModel.setLoading(false)
            rootScene.getCutVideoPresenter().resetTimeline()
            return
        }
        stickingPointCutter = StickingPointCutter(rootScene.getCutVideoPresenter().videoEditor)
        stickPointMusicViewModel.setLoading(true)
        musicRecommender.stickPointHotMusic(requireActivity(), 0, StickPointMusic())
    }

    /** The mode's music: the first one loaded has the kept clips laid whole for it; none leaves the mode. */
    private inner class StickPointMusic : StickPointMusicCallback {
        override fun onMusicListLoaded(musicList: List<AVMusic>?) {
        }

        override fun onMusicLoaded(music: AVMusic, isRecommend: Boolean) {
            val cutter = stickingPointCutter ?: return
            if (stickPointMusic != null) return
            stickPointMusic = music
            val clips = videoEditViewModel.originVideoList.filter { !it.removed }
            cutter.editor?.clearClips()
            cutter.export(clips, clips.size, 0, StickPointMusicListener(stickPointMusicViewModel))
        }

        override fun onMusicFailed(e: Exception?) {
            if (stickingPointCutter != null && stickPointMusic == null) listViewModel.setStickPointMode(false)
        }

        override fun onResourcesFailed(e: Exception) = onMusicFailed(e)
    }

    /** The bottom bar's button states, as their property references read them. */
    @Suppress("UNCHECKED_CAST")
    private fun barProperty(property: Any) = property as KProperty1<CutVideoBottomBarState, Boolean?>

    /** The clip plays at speed from now on (its kept range the same), on the engine's timeline too. */
    private fun setSpeed(clip: VideoSegment2, speed: Float) {
        clip.speed = speed
        rootScene.getCutVideoPresenter().resetTimeline()
        showClips()
    }

    /** The clip turns a quarter clockwise. */
    private fun rotate(clip: VideoSegment2) {
        clip.rotation = (clip.rotation + 90) % 360
        rootScene.getCutVideoPresenter().resetTimeline()
    }

    /** The clip leaves the cut: its panel closes on the remaining clips. */
    private fun delete(clip: VideoSegment2) {
        clip.removed = true
        panelController?.reset()
        animateBottom(false)
        rootScene.getCutVideoPresenter().resetTimeline()
        showClips()
    }

    /** One entry a kept clip: its number and kept length. */
    private fun showClips() {
        clipStrip.removeAllViews()
        videoEditViewModel.originVideoList.forEachIndexed { index, clip ->
            if (clip.removed) return@forEachIndexed
            val entry = LayoutInflater.from(clipStrip.context).inflate(R.layout.cut_video_multi_clip_item, clipStrip, false) as TextView
            entry.text = String.format(Locale.US, "%d  %.1f s", index + 1, VideoEditView.played(clip) / 1000f)
            entry.setOnClickListener { openClip(index) }
            clipStrip.addView(entry)
        }
    }

    /** Shows the clip alone on the timeline, its kept range set, and slides up its panel. */
    fun openClip(index: Int) {
        if (animateHelper.animating) return
        val clip = videoEditViewModel.originVideoList[index]
        val editView = rootScene.getVideoEditView()
        videoEditViewModel.editModeChange.value = 2
        videoEditViewModel.segmentChange.value = clip
        openClip = clip
        bottomBarViewModel.setClipActionsShown(true)
        panelController = object : PanelController {
            override fun confirm() {
                val boundary = editView.playBoundary
                rootScene.getCutVideoPresenter().setSegmentRange(clip, boundary.first!!, boundary.second!!)
                showClips()
            }

            override fun reset() {
                videoEditViewModel.editModeChange.value = 1
                videoEditViewModel.segmentChange.value = null
                panelController = null
                openClip = null
                bottomBarViewModel.setClipActionsShown(false)
            }
        }
        setBottomShown(true)
    }

    /** Keeps the range chosen for the clip whose panel is open, if one is. */
    fun commit() {
        panelController?.confirm()
    }

    fun setBottomShown(shown: Boolean) {
        if (shown && layoutBottom.visibility == View.VISIBLE && !animateHelper.collapsed) return
        animateBottom(shown)
    }

    /**
     * Slides the panel in (from its own height below) or out, fading the mask and shadow with it
     * (AlphaUpdateListener); the end state is published by ToggleAnimatorListener, and a panel slid
     * out is taken away.
     */
    fun animateBottom(isShow: Boolean) = animateBottom(isShow, null)

    /** Slides the panel out and tells [endListener] when it is gone. */
    fun animateBottomWithCallback(endListener: Animator.AnimatorListener) = animateBottom(false, endListener)

    private fun animateBottom(isShow: Boolean, endListener: Animator.AnimatorListener?) {
        if (isShow) {
            layoutBottom.visibility = View.VISIBLE
            animateHelper.setCollapsed(false)
        }
        if (layoutBottom.height == 0) {
            layoutBottom.measure(
                View.MeasureSpec.makeMeasureSpec(requireView().width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }
        val distance = maxOf(layoutBottom.height, layoutBottom.measuredHeight, 1).toFloat()
        val animator = if (isShow) ValueAnimator.ofFloat(distance, 0f) else ValueAnimator.ofFloat(0f, distance)
        animator.addUpdateListener { layoutBottom.translationY = it.animatedValue as Float }
        animator.addUpdateListener(AlphaUpdateListener(this, isShow, distance))
        animator.addListener(ToggleAnimatorListener(this, isShow) { shown ->
            if (!shown) {
                layoutBottom.visibility = View.GONE
                animateHelper.setAnimating(false)
            }
        })
        endListener?.let { animator.addListener(it) }
        animator.duration = 200L
        animator.start()
    }
}
