package com.ss.android.ugc.gamora.recorder.progress

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.als.LiveEvent
import com.bytedance.als.ObservableValue
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.RecordMusic
import com.ss.android.ugc.aweme.shortvideo.UndoRecordAction
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordNewActivity
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.widget.RecordLayout
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import com.ss.android.ugc.aweme.toolbar.IconProviderRegistry

/**
 * The record page's progress: the segmented bar ([progressView]) along the top, the shutter
 * ([recordLayout]) at the bottom and beside it the delete and Next controls ([controlLayout],
 * which shows once something is recorded). RecordControlProgressComponent hands it its holders;
 * once its views exist the scene shows what they hold and follows them: the segments (plain or, in
 * stitch mode, the stitch* holders; a Triple adds the stitch clip), the duration limit, the
 * progress state, the music, whether the bar is enabled, the movie mode (the plan B layout) and
 * the shutter's mode. Dragging the shutter into scale mode 1 fires [showHintsAction], leaving it
 * fires [hideHintsAction]. The shutter records segments through the record control (in the photo
 * tab it takes a picture), delete undoes
 * the last one and Next goes on to the editor.
 */
class RecordControlProgressScene(
    cameraApiComponent: CameraApiComponent,
    private val recordControlApi: RecordControlApi,
    private val shortVideoContext: ShortVideoContext,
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
    /** The delete and Next controls beside the shutter. */
    var controlLayout: View? = null
        private set
    var progressView: RecordProgressBar? = null
        private set
    var layoutMode = RecordLayout.Mode.NORMAL
    /** Set while plan B waits for its first recording state. */
    var pendingPlanB = false
    val progressHelper = ProgressHelper()

    var layoutVisibility = View.VISIBLE
        set(value) { field = value; controlLayout?.visibility = value }
    var progressVisibility = View.VISIBLE
        set(value) { field = value; progressView?.visibility = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val dp = context.resources.displayMetrics.density
        val root = FrameLayout(context)
        progressView = RecordProgressBar(context).also {
            it.id = R.id.record_progress
            it.visibility = progressVisibility
            root.addView(it, FrameLayout.LayoutParams(-1, (4 * dp).toInt(), Gravity.TOP))
        }
        val shutterSize = (80 * dp).toInt()
        // The shutter and its controls stand above the bottom tab bar.
        val tabBarHeight = context.resources.getDimensionPixelSize(R.dimen.record_bottom_tab_height)
        recordLayout = RecordLayout(context).also {
            it.id = R.id.record_shutter
            it.setScaleModeListener { mode -> (if (mode == 1) showHintsAction else hideHintsAction)?.setValue(Unit) }
            it.setRecordListener(object : RecordLayout.RecordListener {
                override fun onRecordStart(): Boolean {
                    // In the photo tab a press takes a picture and records nothing.
                    if (shortVideoContext.isPhotoMode) return false.also { recordControl.takePhoto() }
                    // A segment another control started (the countdown's) ends at this press.
                    if (recordControl.mediaRecorder.isRecording()) {
                        onRecordEnd()
                        return false
                    }
                    return recordControl.startRecord().also { started -> if (started) it.setRecordState(1, true) }
                }

                override fun onRecordEnd() {
                    recordControl.stopRecord()
                    recordControl.dispatch(RecordStopEvent())
                }
            })
            root.addView(it, FrameLayout.LayoutParams(shutterSize, shutterSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .apply { bottomMargin = tabBarHeight })
        }
        val icons = IconProviderRegistry()
        controlLayout = FrameLayout(context).also {
            it.visibility = layoutVisibility
            it.addView(control(context, R.id.record_delete, R.string.record_delete, icons.getIcon(3, 0)) {
                // Nothing is undone while a segment records.
                val model = recordControl.mediaState()
                if (model != null && !recordControl.mediaRecorder.isRecording()) {
                    UndoRecordAction(recordControl.surfaceView, recordControl, model).undo()
                }
            }, FrameLayout.LayoutParams(-2, -2, Gravity.START or Gravity.CENTER_VERTICAL))
            it.addView(control(context, R.id.record_next, R.string.record_next, icons.getIcon(11, 0)) {
                (activity as? VideoRecordNewActivity)?.presenterState?.onNextClicked()
            }, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
            // Beneath the shutter, which takes the touches between the two controls.
            root.addView(it, 1, FrameLayout.LayoutParams(shutterSize * 3, shutterSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .apply { bottomMargin = tabBarHeight })
        }
        colorSchemeLayout = root
        return root
    }

    private val recordControl get() = recordControlApi as RecordControlCoreComponent

    /** A control with its icon over its word. */
    private fun control(context: Context, id: Int, text: Int, icon: Int, onClick: () -> Unit) = TextView(context).apply {
        this.id = id
        setText(text)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
        setOnClickListener { onClick() }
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
