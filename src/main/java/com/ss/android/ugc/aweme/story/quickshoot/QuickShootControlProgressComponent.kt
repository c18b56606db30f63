package com.ss.android.ugc.aweme.story.quickshoot

import android.content.Intent
import android.view.MotionEvent
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.MutableLiveEvent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.RecordMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlCoreComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlEvent
import com.ss.android.ugc.aweme.shortvideo.widget.RecordLayout
import com.ss.android.ugc.aweme.tools.RecordStopEvent
import com.ss.android.ugc.aweme.utils.getQuickShootMode
import com.ss.android.ugc.gamora.recorder.progress.RecordProgressView

/**
 * The quick shoot tab's progress: it puts [QuickShootControlProgressScene] into the view
 * [hostFragment] of [groupScene] and is the record page's RecordProgressView while quick shoot is
 * on. On each record-control event it remembers which tab to land on next time
 * (ProgressModeObserver); an activity result 12345 or 12346 ends a quick shoot recording
 * (ProgressStateObserver).
 */
class QuickShootControlProgressComponent(
    private val hostFragmentContainer: ObjectContainer,
    private val groupScene: GroupScene,
    private val hostFragment: Int
) : LogicComponent(), RecordProgressView, ContainerApi {
    private val videoContext by ShortVideoContextLazyDelegate(
        hostFragmentContainer.getLazy(ShortVideoContext::class.java, null)
    )
    private val recordControlApi: RecordControlApi by lazy {
        hostFragmentContainer.get(RecordControlApi::class.java, null)
    }

    /** Its shutter records segments through the record control, as the record page's does. */
    val progressScene = QuickShootControlProgressScene(object : RecordLayout.RecordListener {
        override fun onRecordStart() = getRecordApi().startRecord()

        override fun onRecordEnd() {
            getRecordApi().stopRecord()
            getRecordApi().dispatch(RecordStopEvent())
        }
    })

    /** The record control's starts and stops, as ProgressModeObserver follows them. */
    private val controlEvents = MutableLiveEvent<RecordControlEvent>()

    /** Activity results (request code, result code, data) handed in through [onActivityResult]. */
    private val activityResults = MutableLiveEvent<Triple<Int, Int, Intent?>>()

    /** The quick shoot mode (1000 or 1001) and whether its progress animates. */
    var quickShootMode = getQuickShootMode()
        private set
    var animateMode = true
        private set
    private var progress = 0

    override fun getObjectContainer(): ObjectContainer = hostFragmentContainer

    override fun provideApi(): ComponentApi = this

    fun getShortVideoContext(): ShortVideoContext = videoContext

    /** The record control that holds the recording's state. */
    fun getRecordApi(): RecordControlCoreComponent = recordControlApi as RecordControlCoreComponent

    fun updateQuickShootMode(mode: Int, animate: Boolean) {
        quickShootMode = mode
        animateMode = animate
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResults.post(Triple(requestCode, resultCode, data))
    }

    override fun create() {
        super.create()
        groupScene.a(hostFragment, progressScene, "QuickShootControlProgressScene")
        controlEvents.observe(this, ProgressModeObserver(this))
        activityResults.observe(this, ProgressStateObserver(this))
        recordControlApi.recordStartedData.observe(this) {
            onRecordStart()
            controlEvents.post(RecordControlEvent())
        }
        recordControlApi.stopData.observe(this) {
            onRecordEnd()
            controlEvents.post(RecordControlEvent())
        }
    }

    /** The hint shows while no recording runs. */
    private fun setHintVisible(visible: Boolean) = progressScene.setHintVisible(visible)

    override fun onRecordStart() = setHintVisible(false)

    /** A stopped recording also leaves the shutter idle (a stop may come from elsewhere). */
    override fun onRecordEnd() {
        setHintVisible(true)
        progressScene.shutter?.reset()
    }

    override fun onRecordReset() {
        progress = 0
        setHintVisible(true)
    }

    override fun setDeleteEnabled(enabled: Boolean) {}

    override fun setConfirmEnabled(enabled: Boolean) {}

    override fun setTotalDuration(duration: Int) {}

    override fun setSegmentCount(count: Int) {}

    override fun setProgress(percentage: Int, animate: Boolean) {
        progress = percentage
    }

    override fun showProgress(progress: Int) {
        this.progress = progress
    }

    override fun handleTouch(event: MotionEvent, x: Float, y: Float) {}

    override fun setMusic(music: RecordMusic?) {}

    override fun reset() = onRecordReset()

    override fun setVisible(visible: Boolean) = setHintVisible(visible)

    override fun setEnabled(enabled: Boolean) {
        progressScene.shutter?.isEnabled = enabled
    }
}
