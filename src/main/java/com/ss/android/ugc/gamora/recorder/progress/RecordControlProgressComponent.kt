/*
 * Connects the recorder's record-control, camera, gesture and UI-plan event streams to a
 * RecordControlProgressScene, driving it through TrackedValueHolder fields that are handed to the
 * scene when it is built. create() must run first: it attaches the scene to the parent, then
 * registers observers that turn progress, start, stop, cancel, reset, enable and visibility events
 * into holder writes or direct calls on the scene's recordLayout. setConfirmEnabled writes
 * layoutVisibleData, which is forwarded into progressEnabledData. setDeleteEnabled writes
 * sceneVisibleData, which decides whether the scene is passed to the parent's d or c. Most
 * RecordProgressView methods dereference recordLayout with !!, so they expect the scene's layout
 * to exist.
 */
package com.ss.android.ugc.gamora.recorder.progress

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import com.bytedance.als.LogicComponent
import com.bytedance.als.TrackedValueHolder
import com.bytedance.common.utility.UIUtils
import com.bytedance.creativex.recorder.gesture.GestureComponent
import com.bytedance.creativex.recorder.gesture.GestureEventType
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.objectcontainer.lazy
import com.bytedance.objectcontainer.lazyOrNull
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.RecordMusic
import com.ss.android.ugc.aweme.shortvideo.RecordDurationConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.RecordControlApi
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.widget.RecordLayout
import com.ss.android.ugc.aweme.tools.DurationChanged
import com.ss.android.ugc.aweme.tools.ProgressUpdate
import com.ss.android.ugc.gamora.recorder.bottom.BottomTabApiComponent
import kotlin.LazyThreadSafetyMode

/**
 * 拍摄页进度条
 */
class RecordControlProgressComponent(
    private val diContainer: ObjectContainer,
    val parentScene: GroupScene,
    private val containerId: Int
) : RecordProgressView, LogicComponent(), ContainerApi {

    override fun getObjectContainer(): ObjectContainer = diContainer

    /**
     * Returns component, which is this same instance typed as RecordProgressView.
     */
    override fun provideApi() = component

    /**
     * Written only by setConfirmEnabled and copied into progressEnabledData by create(), so the
     * scene starts enabled until a controlShowData event arrives.
     */
    private val layoutVisibleData = TrackedValueHolder<Boolean>(true)
    /**
     * Written only by setDeleteEnabled; its observer in create() uses the value to add or remove
     * progressScene through the parent scene.
     */
    private val sceneVisibleData = TrackedValueHolder<Boolean>(true)
    private val durationData = TrackedValueHolder<Long>(0L)
    private val progressEnabledData = TrackedValueHolder<Boolean>(true)
    /**
     * Pair holders carry segments and total duration for updates without a stitch clip, and Triple
     * holders also carry the clip; null means no progress has been published yet.
     */
    private val progressPairData = TrackedValueHolder<Pair<List<TimeSpeedModelExtension>, Long>>(null)
    private val progressTripleData = TrackedValueHolder<Triple<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>(null)
    /**
     * Starts at -1; showProgress writes 0, 1 or 2 from the resume, reset and intro streams, each
     * only in segmented mode.
     */
    private val stateData = TrackedValueHolder<Int>(-1)
    private val recordStateData = TrackedValueHolder<RecordMusic>(null)
    /**
     * These stitch variants receive the same update shapes, but only while shortVideoContext is in
     * stitch mode.
     */
    private val stitchProgressPairData = TrackedValueHolder<Pair<List<TimeSpeedModelExtension>, Long>>(null)
    private val stitchProgressTripleData = TrackedValueHolder<Triple<List<TimeSpeedModelExtension>, Long, TimeSpeedModelExtension>>(null)
    private val activity: FragmentActivity = diContainer.get(FragmentActivity::class.java, null)
    /**
     * Optional collaborators: every use goes through ?., so create() simply skips their observers
     * when the container has none.
     */
    private val planCUIApiComponent: PlanCUIApiComponent? by diContainer.lazyOrNull()
    private val gestureComponent: GestureComponent? = diContainer.getOrNull(GestureComponent::class.java, null)
    private val bottomTabApiComponent: BottomTabApiComponent? by diContainer.lazyOrNull()
    private val cameraApiComponent by diContainer.lazy<CameraApiComponent>()
    private val recordControlApi by diContainer.lazy<RecordControlApi>()
    private val shortVideoContext by diContainer.lazy<ShortVideoContext>()
    private val fragmentActivity by diContainer.lazy<FragmentActivity>()
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read has to happen on a single thread.
     */
    private val shortVideoContextViewModel: ShortVideoContextViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProviders.of(diContainer.get(FragmentActivity::class.java)).get(ShortVideoContextViewModel::class.java) }

    /**
     * Reading the lazy delegates as constructor arguments resolves them while this component is
     * being constructed; the holders are passed by reference, so later writes here reach the
     * scene, and the plan and gesture arguments are null when those components are missing.
     */
    val progressScene = RecordControlProgressScene(
        cameraApiComponent,
        recordControlApi,
        shortVideoContext,
        durationData = durationData,
        progressPairData = progressPairData,
        progressTripleData = progressTripleData,
        stateData = stateData,
        recordStateData = recordStateData,
        stitchProgressPairData = this.stitchProgressPairData,
        stitchProgressTripleData = this.stitchProgressTripleData,
        progressEnabledData = progressEnabledData,
        isMovieMode = planCUIApiComponent?.movieModeData(),
        recordMode = planCUIApiComponent?.recordModeData(),
        showHintsAction = gestureComponent?.showHintsData(),
        hideHintsAction = gestureComponent?.hideHintsData()
    )

    override fun create() {
        super.create()
        // Runs before any observer is registered, so the scene is already handed to the parent
        // when the first event arrives.
        parentScene.a(containerId, progressScene, "RecordControlProgressScene")
        layoutVisibleData.observe(this) {
            progressEnabledData.setValue(it)
        }
        sceneVisibleData.observe(this) {
            if (it) {
                // The f check guards both branches: d runs only when f reports false and c only
                // when it reports true, so repeating the same value makes no second call.
                if (!parentScene.f(progressScene)) {
                    parentScene.d(progressScene)
                }
            } else {
                if (parentScene.f(progressScene)) {
                    this.parentScene.c(progressScene)
                }
            }
        }
        // Both views show only when progress is requested and shootingTotalTime > 0, otherwise
        // GONE; custom or duration-limit mode then turns a hide into INVISIBLE, so with false in
        // custom mode the result is INVISIBLE, not GONE.
        planCUIApiComponent?.progressShowData()?.observe(this) {
            if (it) {
                if (shortVideoContext.shootingTotalTime > 0) {
                    setLayoutVisibility(View.VISIBLE)
                    setProgressVisibility(View.VISIBLE)
                } else {
                    setLayoutVisibility(View.GONE)
                    setProgressVisibility(View.GONE)
                }
            } else {
                setLayoutVisibility(View.GONE)
                setProgressVisibility(View.GONE)
            }
            if (shortVideoContext.isCustomMode() || shortVideoContext.isDurationLimitMode()) {
                if (!it) {
                    setLayoutVisibility(View.INVISIBLE)
                    setProgressVisibility(View.INVISIBLE)
                }
            }
        }
        planCUIApiComponent?.controlShowData()?.observe(this) {
            val isIntroVisible = planCUIApiComponent?.isIntroVisible() == true
            if (isIntroVisible) {
                setConfirmEnabled(false)
            } else {
                // With the intro hidden and it true, confirm is disabled only when the lifecycle
                // is at least CREATED and the bottom tab tag equals the resource string; it false
                // always disables it.
                val showProgress = if (it) !(lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) && TextUtils.equals(bottomTabApiComponent?.getCurrentTag(), activity.getString(2131567375))) else false
                setConfirmEnabled(showProgress)
            }
            // This writes sceneVisibleData, so the same event also adds or removes the scene.
            setDeleteEnabled(it)
        }
        recordControlApi.progressData.observeWrapped(this) {
            it ?: return@observeWrapped
            // A stitch clip selects the Triple holders. Stitch mode routes the update into the
            // stitch* holders.
            if (it.stitchClip != null) {
                if (shortVideoContext.isStitchMode()) {
                    stitchProgressTripleData.setValue(Triple(it.segments, it.duration, it.stitchClip))
                } else {
                    progressTripleData.setValue(Triple(it.segments, it.duration, it.stitchClip))
                }
            } else {
                if (shortVideoContext.isStitchMode()) {
                    stitchProgressPairData.setValue(Pair(it.segments, it.duration))
                } else {
                    progressPairData.setValue(Pair(it.segments, it.duration))
                }
            }
            val duration = it.duration
            // The branches are checked in order, so stitch mode takes the max duration plus the
            // stitch clip length even if duration-limit or segmented mode is also set.
            val limitDuration = when {
                shortVideoContext.isStitchMode() -> shortVideoContext.maxDuration + (shortVideoContext.stitchContext.stitchParams?.duration ?: 0L)
                shortVideoContext.isDurationLimitMode() -> shortVideoContext.maxDuration
                shortVideoContext.isSegmentedMode() -> shortVideoContext.segmentedMaxDuration
                else -> RecordDurationConfig.defaultMaxDuration()
            }
            // Full means the recorded duration has reached the mode's limit. For example, in
            // stitch mode with a limit of 18000 ms, a duration of 18000 counts as full and 17999
            // does not.
            val all = duration >= limitDuration



            // setFull runs before the empty check, so an empty update still clears the full flag.
            progressScene.setFull(all)
            // An empty, zero-length update hides both views and returns before the stopped check
            // can re-show them.
            if (it.segments.isEmpty() && it.duration == 0L) {
                setLayoutVisibility(View.INVISIBLE)
                setProgressVisibility(View.INVISIBLE)
                return@observeWrapped
            }
            if (all) {
                setProgressVisibility(View.VISIBLE)
            } else {
                setProgressVisibility(View.INVISIBLE)
            }
            // Once recording has stopped, both views are shown even when the update is not full.
            if (recordControlApi.hasStopped.value) {
                setLayoutVisibility(View.VISIBLE)
                setProgressVisibility(View.VISIBLE)
            }
        }
        // A new recording re-adds the scene, puts the layout into mode 1 and delete mode, and
        // clears the previous record state.
        recordControlApi.recordStartedData.observe(this) {
            setDeleteEnabled(true)
            setTotalDuration(1)
            setEnabled(true)
            onRecordReset()
        }
        // After stop, both views are re-shown only if something was recorded; with zero total time
        // their visibility is left as it was.
        recordControlApi.stopData.observe(this) {
            reset()
            setDeleteEnabled(true)
            if (shortVideoContext.shootingTotalTime > 0) {
                setProgressVisibility(View.VISIBLE)
                setLayoutVisibility(View.VISIBLE)
            }
        }
        // Cancel hides only the layout; progress visibility is left untouched.
        recordControlApi.cancelData.observe(this) {
            setLayoutVisibility(View.GONE)
        }
        recordControlApi.resetData.observe(this) {
            if (shortVideoContext.isSegmentedMode()) {
                showProgress(1)
            }
        }
        recordControlApi.durationData.observe(this) {
            durationData.setValue(it.duration)
        }

        recordControlApi.hideProgressData.observe(this) {
            setLayoutVisibility(View.INVISIBLE)
            setProgressVisibility(View.INVISIBLE)
        }
        cameraApiComponent.enableRecordData.observe(this) {
            // Only true forwards to setEnabledState; false or null changes nothing here.
            it?.also { enable ->
                if (enable) {
                    recordControlApi.setEnabledState(true)
                }
            }
        }
        // A false value always disables the layout, while true is ignored whenever the current
        // bottom tab tag equals the resource string, keeping the previous enabled state.
        recordControlApi.enableData.observe(this) {
            if (!it) {
                setVisible(false)
                return@observe
            }
            if (bottomTabApiComponent != null && bottomTabApiComponent!!.getCurrentTag() == fragmentActivity.getString(2131567367)) {
                return@observe
            }
            setVisible(true)
        }
        // This calls shortVideoContext.setMusic, not this component's setMusic, and only when both
        // musicContext and its music are present.
        if (shortVideoContext.isSegmentedMode() && shortVideoContext.musicContext != null && shortVideoContext.musicContext.music != null) {
            shortVideoContext.setMusic(shortVideoContext.musicContext.music)
        }
        // The initial progress comes from the context: the clip form only in stitch mode with a
        // clip, otherwise the form with the boolean flag.
        val progressUpdate = if (shortVideoContext.isStitchMode() && shortVideoContext.stitchContext.stitchClip != null)
            ProgressUpdate.create(shortVideoContext.videoSegments, shortVideoContext.shootingTotalTime, shortVideoContext.stitchContext.stitchClip)
        else ProgressUpdate.create(shortVideoContext.videoSegments, shortVideoContext.shootingTotalTime, true)
        recordControlApi.setProgressUpdate(progressUpdate)
        if (shortVideoContext.isStitchMode()) {
            // The stitch limit adds the clip length, for example 15000 + 3000 = 18000 ms, the same
            // sum the progress observer uses as limitDuration.
            recordControlApi.setDuration(DurationChanged(shortVideoContext.maxDuration + shortVideoContext.stitchContext.stitchParams?.duration!!))
        } else {
            recordControlApi.setDuration(DurationChanged(shortVideoContext.maxDuration))
        }

        cameraApiComponent.animFlow.observe(this) {
            if (it.updateColorScheme) {
                // onColorSchemeReady is posted to the view's message queue, so it runs after this
                // callback rather than inside it, and only when the layout exists.
                progressScene.colorSchemeLayout?.apply {
                    post {
                        progressScene.onColorSchemeReady()
                    }
                }
            }
            progressScene.run {
                val animation = it.animation
                // Clearing any running animation first keeps the new one from overlapping it.
                UIUtils.clearAnimation(recordLayout)
                recordLayout!!.startAnimation(animation)
            }
        }
        cameraApiComponent.changeFlow.observe(this) {
            // Events already marked handled leave layout visibility alone.
            if (it.handled) {
                return@observe
            }
            setLayoutVisibility(it.visibility)
        }
        recordControlApi.introFlow.observe(this) {
            if (shortVideoContext.isSegmentedMode()) {
                showProgress(2)
            }
        }
        recordControlApi.resumeData.observe(this) {
            if (shortVideoContext.isSegmentedMode()) {
                showProgress(0)
            }
        }
        gestureComponent?.getGestureEvents()?.observe(this) {
            // Ending a scale gesture resets scale mode to 0, which makes the handler below report
            // no hints.
            if (it.type == GestureEventType.SCALE_END) {
                progressScene.recordLayout!!.setCurrentScaleMode(0)
            }
        }
        // Hints are shown only while the record layout is in scale mode 1
        gestureComponent?.setScaleDetectorHandler {
            val showHints = progressScene.recordLayout!!.currentScaleMode == 1
            Pair(showHints, showHints)
        }
    }

    /**
     * In PLAN_B mode, state 1 with a pending request clears the flag before calling onPlanBReady,
     * so the callback fires once per request.
     */
    override fun setProgress(state: Int, ex: Boolean) {
        val layout = progressScene.recordLayout!!
        layout.setRecordState(state, ex)
        if (progressScene.layoutMode == RecordLayout.Mode.PLAN_B && state == 1 && progressScene.pendingPlanB) {
            progressScene.pendingPlanB = false
            progressScene.onPlanBReady()
        }
    }

    /**
     * Touches are dropped while the scene has no record layout.
     */
    override fun handleTouch(event: MotionEvent, x: Float, y: Float) {
        if (progressScene.recordLayout != null) {
            progressScene.recordLayout!!.handleTouch(event, x, y)
        }
    }

    /**
     * The value, null included, goes to recordStateData for the scene to observe.
     */
    override fun setMusic(musicInfo: RecordMusic?) {
        recordStateData.setValue(musicInfo)
    }

    override fun showProgress(state: Int) {
        stateData.setValue(state)
    }

    override fun setTotalDuration(duration: Int) {
        progressScene.recordLayout!!.setMode(1)
    }

    override fun setVisible(visible: Boolean) {
        progressScene.recordLayout!!.isEnabled = visible
    }

    override fun reset() {
        progressScene.recordLayout!!.reset()
    }

    override fun setSegmentCount(count: Int) {
        // Does nothing while the scene has no progress view.
        progressScene.progressView?.showProgress(count)
    }

    override fun setEnabled(enabled: Boolean) {
        progressScene.recordLayout!!.isShowDeleteMode = true
    }

    override fun onRecordStart() {
        progressScene.progressHelper.start()
    }

    override fun setDeleteEnabled(enabled: Boolean) {
        sceneVisibleData.setValue(enabled)
    }

    override fun onRecordEnd() {
        progressScene.progressView?.onRecordEnd()
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        layoutVisibleData.setValue(enabled)
    }

    override fun onRecordReset() {
        progressScene.recordLayout!!.resetRecord()
    }

    /**
     * This and setProgressVisibility write scene properties directly instead of going through a
     * holder.
     */
    fun setLayoutVisibility(visibility: Int) {
        progressScene.layoutVisibility = visibility
    }

    fun setProgressVisibility(visibility: Int) {
        progressScene.progressVisibility = visibility
    }

    val component: RecordProgressView = this
}
