package com.ss.android.ugc.aweme.shortvideo.edit.audiorecord

import android.animation.ValueAnimator
import android.app.AlertDialog
import android.graphics.Point
import android.media.MediaRecorder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.Scene
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import dmt.av.video.VEVideoPublishEditViewModel
import java.io.File

/**
 * The editor's voice-over panel. The preview plays while the microphone records (a tap starts and
 * stops, a held button records until it is let go); each recording covers the span of the video
 * it played over, a span that is already recorded cannot be recorded again, and a recording stops
 * where it runs into the next recorded span or at the video's end. Undo takes the last span off;
 * save hands the voice-over to the edit (its model and the page's view model), cancel asks and
 * puts back what the edit had. The video's own sound can be switched off. The recording is the
 * microphone's (MediaRecorder), one file per recording; the edit keeps the latest.
 * Members are those that the panel's listeners call; their names come from those callers.
 */
class EditAudioRecordScene(
    val mVideoPublishEditModel: EditSession,
    val mVEVideoPublishEditViewModel: VEVideoPublishEditViewModel,
    private val editor: VideoEditor?,
) : Scene() {

    /** The voice-over being edited: a copy of the edit's, so that cancel can put that one back. */
    val recordParam = AudioRecorderParam().apply {
        val saved = mVideoPublishEditModel.veAudioRecorderParam
        if (saved != null) {
            audioUrl = saved.audioUrl
            audioRecordIndex = saved.audioRecordIndex
            needOriginalSound = saved.needOriginalSound
            voiceVolume = saved.voiceVolume
            mStack = ArrayList(saved.mStack.map { Point(it) })
        } else {
            voiceVolume = mVideoPublishEditModel.voiceVolume
        }
    }
    var isRecording = false
    var isLongPressing = false
    /** True while a recording runs: the spans cannot be changed then. */
    var isReadOnly = false
    /** The span being recorded, from x ms to y ms. */
    var currentPoint: Point? = null
    var hasOriginalSound = true
    /** Where the video ends, in ms. */
    var endPosition = 0
    private val playPosition = MutableLiveData<Long>()
    val originalSoundData = MutableLiveData<Boolean>()
    val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(ProgressAnimatorListener(this@EditAudioRecordScene))
    }
    private var recorder: MediaRecorder? = null

    lateinit var progressBar: RecordProgressView
    lateinit var recordProgressView: RecordProgressView
    lateinit var recordButton: AudioRecordButton
    lateinit var recordHintView: TextView
    lateinit var undoView: View
    lateinit var mSaveView: View
    lateinit var cancelView: View

    /** The preview's play position and length, as the panel reads them while it plays. */
    class Player(private val editor: VideoEditor) {
        fun currentPosition(): Int = editor.veEditor.curPosition
        fun duration(): Int = editor.getDuration()
    }

    fun getVideoEditor(): Player? = editor?.let { Player(it) }

    fun getPlayPositionLiveData(): MutableLiveData<Long> = playPosition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        fun label(text: String) = TextView(context).apply { this.text = text; setPadding(24, 24, 24, 24) }
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val top = LinearLayout(context)
        cancelView = label("Cancel").also { top.addView(it) }
        val originalSound = label("Original sound").also { top.addView(it) }
        mSaveView = label("Save").also { top.addView(it) }
        root.addView(top)
        progressBar = RecordProgressView(context).also { root.addView(it, LinearLayout.LayoutParams(-1, 8)) }
        recordProgressView = RecordProgressView(context).also { root.addView(it, LinearLayout.LayoutParams(-1, 48)) }
        recordHintView = TextView(context).also { root.addView(it) }
        val bottom = LinearLayout(context)
        undoView = label("Undo").also { bottom.addView(it) }
        recordButton = AudioRecordButton(context).also { bottom.addView(it, LinearLayout.LayoutParams(160, 160)) }
        root.addView(bottom)

        endPosition = getVideoEditor()?.duration() ?: 0
        progressBar.duration = maxOf(endPosition, 1)
        recordProgressView.duration = maxOf(endPosition, 1)
        recordProgressView.setStack(recordParam.mStack)
        undoView.visibility = if (recordParam.mStack.isEmpty()) View.GONE else View.VISIBLE
        recordHintView.setText(2131561532)
        recordButton.setOnClickListener(RecordClickListener(this))
        recordButton.setOnLongClickListener(RecordLongClickListener(this))
        recordButton.setOnTouchListener(RecordTouchListener(this))
        undoView.setOnClickListener { undo() }
        originalSound.setOnClickListener { originalSoundData.value = !recordParam.needOriginalSound }
        mSaveView.setOnClickListener { save() }
        cancelView.setOnClickListener { cancel() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playPosition.observe(this, ProgressObserver<Long>(this))
        originalSoundData.observe(this, VoiceVolumeObserver<Boolean>(this))
    }

    override fun onDestroyView() {
        progressAnimator.cancel()
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // nothing was recorded
        }
        recorder?.release()
        recorder = null
        isReadOnly = false
        super.onDestroyView()
    }

    /** Starts recording at the play position, unless a recording runs or the position is recorded. */
    fun startRecord(fromUser: Boolean) {
        if (isReadOnly) return
        val start = getVideoEditor()?.currentPosition() ?: -1
        if (start < 0 || recordProgressView.indexPosition(start) != -1 || start >= endPosition) {
            notStarted()
            return
        }
        val dir = mVideoPublishEditModel.workspace ?: requireSceneContext().cacheDir.path
        val file = File(dir, "voice_record_${System.currentTimeMillis()}.m4a")
        try {
            file.parentFile?.mkdirs()
            MediaRecorder().also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.path)
                prepare()
                start()
            }
        } catch (e: Exception) {
            recorder?.release()
            recorder = null
            notStarted()
            return
        }
        recordParam.audioUrl = file.path
        val point = Point(start, start)
        currentPoint = point
        recordProgressView.recording = point
        recordProgressView.addSegment(point)
        isReadOnly = true
        undoView.visibility = View.GONE
        mSaveView.visibility = View.GONE
        cancelView.visibility = View.GONE
        editor?.play()
        progressAnimator.start()
    }

    /** A press that could not start a recording leaves the button as it was. */
    private fun notStarted() {
        if (isRecording) {
            isRecording = false
            recordButton.stopClickAnimation()
        }
        if (isLongPressing) {
            isLongPressing = false
            recordButton.stopLongPressAnimation()
        }
    }

    /**
     * Stops the recording that runs: where the video ended, where it ran into the recorded span
     * starting at [stopAt], or (with neither) at the play position.
     */
    fun updateRecordState(reachedEnd: Boolean = false, stopAt: Int = -1) {
        if (!isReadOnly) return
        isReadOnly = false
        try {
            recorder?.stop()
        } catch (e: RuntimeException) {
            // nothing was recorded
        }
        recorder?.release()
        recorder = null
        editor?.pause()
        progressAnimator.cancel()
        currentPoint?.let {
            if (stopAt >= 0) it.y = stopAt else if (reachedEnd) it.y = endPosition
            else it.y = getVideoEditor()?.currentPosition() ?: it.y
            if (it.y <= it.x) recordProgressView.removeLast()
        }
        recordProgressView.recording = null
        currentPoint = null
        if (isRecording) {
            isRecording = false
            recordButton.stopClickAnimation()
        }
        recordParam.mStack = recordProgressView.getStack()
        undoView.visibility = if (recordParam.mStack.isEmpty()) View.GONE else View.VISIBLE
        SceneVisibilityConsumer<Void>(this, true).accept(null)
    }

    private fun undo() {
        if (isReadOnly) return
        recordProgressView.removeLast()
        recordParam.mStack = recordProgressView.getStack()
        if (recordParam.mStack.isEmpty()) {
            recordParam.audioUrl = null
            undoView.visibility = View.GONE
        }
    }

    private fun save() {
        mVideoPublishEditModel.veAudioRecorderParam = recordParam
        mVEVideoPublishEditViewModel.audioRecorderParamLiveData.value = recordParam
        // The engine takes no track off: the voice-over laid before is silenced, the recording laid in its place.
        if (recordParam.audioRecordIndex >= 0) editor?.setTrackVolume(recordParam.audioRecordIndex, 1, 0f)
        recordParam.audioRecordIndex = -1
        applyAudioUrl(recordParam.audioUrl)
        SceneVisibilityConsumer<Void>(this, false).accept(null)
    }

    private fun cancel() {
        AlertDialog.Builder(requireActivity())
            .setMessage("Discard the voice-over changes?")
            .setNegativeButton("Keep", DismissDialogListener)
            .setPositiveButton("Discard") { dialog, which ->
                AudioRecordRestoreListener(this).onClick(dialog, which)
                SceneVisibilityConsumer<Void>(this, false).accept(null)
            }
            .show()
    }

    /** Posts the music and voice volumes to the player; a negative volume leaves that track. */
    fun updateVolume(musicVolume: Float, voiceVolume: Float) {
        if (musicVolume >= 0) mVEVideoPublishEditViewModel.volumeChangeOpLiveData.value = VEVolumeChangeOp.ofMusic(musicVolume)
        if (voiceVolume >= 0) mVEVideoPublishEditViewModel.volumeChangeOpLiveData.value = VEVolumeChangeOp.ofVoice(voiceVolume)
    }

    /** Lays the recorded file over the preview as a track of its own (not the music's); its index goes to [recordParam]. */
    fun applyAudioUrl(url: String?) {
        val videoEditor = editor ?: return
        if (url == null || !File(url).exists()) return
        recordParam.audioRecordIndex = videoEditor.veEditor.addAudioTrack(url, 0, videoEditor.getDuration(), 0, 100, false)
    }

    fun logRecordStart(way: String) = log("voice_record_start", way)

    fun logRecordEnd(way: String) = log("voice_record_end", way)

    private fun log(event: String, way: String) {
        EventLogger.logEvent(event, EventMapBuilder.newBuilder()
            .appendParam("creation_id", mVideoPublishEditModel.creationId)
            .appendParam("record_method", way)
            .params)
    }
}
