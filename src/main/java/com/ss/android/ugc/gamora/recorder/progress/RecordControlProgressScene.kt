package com.ss.android.ugc.gamora.recorder.progress

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.als.LiveEvent
import com.bytedance.als.ObservableValue
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.RecordMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.widget.RecordLayout

/**
 * The record page's progress: the segmented bar ([progressView]) along the top and the shutter
 * ([recordLayout]) at the bottom. RecordControlProgressComponent hands it its holders; once its
 * views exist the scene shows what they hold and follows them: the segments (plain or, in
 * segmented mode, the stitch* holders; a Triple adds the stitch clip), the duration limit, the
 * progress state, the music, whether the bar is enabled, the movie mode (the plan B layout) and
 * the shutter's mode. Dragging the shutter into scale mode 1 fires [showHintsAction], leaving it
 * fires [hideHintsAction].
 */
class RecordControlProgressScene(
    cameraApiComponent: CameraApiComponent,
    recordControlApi: RecordControlApi,
    shortVideoContext: ShortVideoContext,
    private val durationData: ObservableValue<Long>,
    private val progressPairData: ObservableValue<Pair<List<TimeSpeedModelExtension>, Long>>,
    private val progressTripleData: ObservableValue<Triple<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>,
    private val stateData: ObservableValue<Int>,
    private val recordStateData: ObservableValue<RecordMusic>,
    private val stitchProgressPairData: ObservableValue<Pair<List<TimeSpeedModelExtension>, Long>>,
    private val stitchProgressTripleData: ObservableValue<Triple<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>,
    private val progressEnabledData: ObservableValue<Boolean>,
    private val isMovieMode: ObservableValue<Boolean>?,
    private val recordMode: ObservableValue<Int>?,
    private val showHintsAction: LiveEvent<Unit>?,
    private val hideHintsAction: LiveEvent<Unit>?
) : Scene() {
    var colorSchemeLayout: View? = null
        private set
    var recordLayout: RecordLayout? = null
        private set
    var progressView: RecordProgressBar? = null
        private set
    var layoutMode = RecordLayout.Mode.NORMAL
    /** Set while plan B waits for its first recording state. */
    var pendingPlanB = false
    val progressHelper = ProgressHelper()

    var layoutVisibility = View.VISIBLE
        set(value) { field = value; recordLayout?.visibility = value }
    var progressVisibility = View.VISIBLE
        set(value) { field = value; progressView?.visibility = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val dp = context.resources.displayMetrics.density
        val root = FrameLayout(context)
        progressView = RecordProgressBar(context).also {
            it.visibility = progressVisibility
            root.addView(it, FrameLayout.LayoutParams(-1, (4 * dp).toInt(), Gravity.TOP))
        }
        recordLayout = RecordLayout(context).also {
            it.visibility = layoutVisibility
            it.setScaleModeListener { mode -> (if (mode == 1) showHintsAction else hideHintsAction)?.setValue(Unit) }
            root.addView(it, FrameLayout.LayoutParams((80 * dp).toInt(), (80 * dp).toInt(), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        }
        colorSchemeLayout = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bar = progressView!!
        durationData.observe(this) { bar.maxDuration = it ?: 0L }
        for (pairs in listOf(progressPairData, stitchProgressPairData)) {
            pairs.observe(this) { it?.let { p -> bar.setProgress(p.first, null) } }
        }
        for (triples in listOf(progressTripleData, stitchProgressTripleData)) {
            triples.observe(this) { it?.let { t -> bar.setProgress(t.first, t.third) } }
        }
        stateData.observe(this) { if (it != null && it >= 0) bar.showProgress(it) }
        recordStateData.observe(this) { bar.music = it }
        progressEnabledData.observe(this) { bar.isEnabled = it != false }
        isMovieMode?.observe(this) {
            layoutMode = if (it == true) RecordLayout.Mode.PLAN_B else RecordLayout.Mode.NORMAL
            pendingPlanB = it == true
        }
        recordMode?.observe(this) { recordLayout?.setMode(it ?: 0) }
    }

    /** Marks the progress full (the duration reached the mode's limit). */
    fun setFull(full: Boolean) {
        progressView?.full = full
    }

    /** Redraws the bar once the camera's colour scheme is in place. */
    fun onColorSchemeReady() {
        progressView?.invalidate()
    }

    /** Plan B's first recording state: the bar shows. */
    fun onPlanBReady() {
        progressVisibility = View.VISIBLE
    }

    /** Starts a segment on the bar. */
    inner class ProgressHelper {
        fun start() {
            progressView?.recording = true
        }
    }
}
