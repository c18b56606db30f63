package com.ss.android.ugc.aweme.shortvideo.ui.component

import android.hardware.Camera
import android.view.ScaleGestureDetector
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.ApiCenter
import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveEvent
import com.bytedance.als.LiveState
import com.bytedance.als.MutableLiveEvent
import com.bytedance.als.ObservableValue
import com.bytedance.creativex.recorder.gesture.GestureHandler
import com.bytedance.creativex.recorder.filter.core.FilterData
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanel
import com.ss.android.ugc.asve.recorder.view.ASCameraView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.shortvideo.record.reaction.ReactionModel
import com.ss.android.ugc.aweme.tools.FrontRearChangeEvent
import com.ss.android.ugc.tools.provider.ValueProvider

/**
 * The record screen's camera component: it puts the preview view under the record root and takes
 * taps, touches and pinches to the camera view (the engine's camera is a stand-in here).
 */
class AwemeCameraCoreComponent(val diContainer: ObjectContainer) :
    CameraLogicComponent(ASCameraView(diContainer.get(FragmentActivity::class.java, null))), ExtendedCameraComponent {
    private val activity: FragmentActivity = diContainer.get(FragmentActivity::class.java, null)

    override val cameraView: ASCameraView get() = recorder
    override val boolFlowY = LiveState(true)
    override val zoomFlow = LiveState(1f)
    override val gestureEvent = ObservableValue<GestureHandler>(null)
    override var flagB = false
    override var cameraIndex = false
    private val cameraModeEvent = LiveEvent<CameraModeEvent>()
    private val tabsVisibilityEvent = LiveEvent<ShowTabsEvent>()
    private val optionPickerEvent = LiveEvent<OptionPickerParams>()
    override val enableRecordData = LiveEvent<Boolean?>()
    override val animFlow = LiveEvent<RecordLayoutAnimation>()
    override val changeFlow = LiveEvent<RecordLayoutVisibility>()
    override val recordConfig get() = cameraView.recordConfig
    override fun getCameraModeEvent() = cameraModeEvent
    override fun getTabsVisibilityEvent() = tabsVisibilityEvent
    override fun showTabsEvents() = tabsVisibilityEvent
    override fun optionPickerEvents() = optionPickerEvent

    /** What the camera knows of the shoot under way (CameraCoreStateSupplier reads it). */
    val cameraModel = com.ss.android.ugc.aweme.shortvideo.CameraComponentModel()

    /** True between a pinch's first scale step and resetState; touches then do not refocus. */
    private var scaling = false

    /** The camera in use; the record screen opens on the front one. */
    private var facing = Camera.CameraInfo.CAMERA_FACING_FRONT

    /** The camera's config as the screen that made this component gives it (none on the record screen). */
    private var cameraEnv: Any? = null

    /** The JSON values that screen gives for the camera, made afresh on each request. */
    var jsonProvider: ValueProvider? = null
        private set

    /** The story screen's form: its camera config and a provider of JSON values. */
    constructor(diContainer: ObjectContainer, cameraEnv: Any?, jsonProvider: ValueProvider) : this(diContainer) {
        this.cameraEnv = cameraEnv
        this.jsonProvider = jsonProvider
    }

    fun getCameraEnv(): Any? = cameraEnv

    /** The view that holds the preview, as laid out in the record root. */
    fun getCameraContainer(): android.view.View = cameraView

    /** The reaction shoot's window logic; null while the shoot is no reaction (nothing makes one yet). */
    override var reactionManager: ReactionModel? = null

    override fun provideApi(): ComponentApi = this

    override fun create() {
        super.create()
        val root = activity.findViewById<ViewGroup?>(R.id.record_root)
        if (root != null && cameraView.parent == null) {
            root.addView(cameraView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        if (cameraView.parent != null) cameraModule.open()
    }

    override fun floatPairB(x: Float, y: Float) {
        if (!scaling) focusAt(x, y)
    }

    override fun focusAt(x: Float, y: Float) {
        cameraView.focusAt(x, y)
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        scaling = true
        cameraView.zoom = cameraView.zoom * detector.scaleFactor
        zoomFlow.value = cameraView.zoom
        return true
    }

    override fun resetState() {
        scaling = false
    }

    override fun handleEvent(event: CameraStateEvent) {
        onCameraStateChanged(event)
    }

    override fun onCameraStateChanged(event: CameraStateEvent) {
        boolFlowY.value = event.enabled
    }

    override fun rePlayVideo(from: FilterData, to: FilterData, fraction: Float) {
        // Swiping right brings [to] in from the right edge; swiping left uncovers [from] from the left.
        val position = if (fraction > 0) 1 - fraction else -fraction
        cameraView.setFilter(from.filter.filterFilePath, to.filter.filterFilePath, position, from.intensity, to.intensity)
    }

    override fun setLevelB(level: Float) {
        cameraView.beautyLevel = level
    }

    override fun applyToolEvent(event: FrontRearChangeEvent) {
        facing = if (event.isFront) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
        cameraModule.changeCamera()
        frontRearEvent.post(event)
    }

    override val frontRearEvent = MutableLiveEvent<FrontRearChangeEvent>()

    override fun queryCameraIndex(): Int = facing

    /** The page's sticker panel, as its components serve it (the story page's sits in its root scene). */
    override fun closeStickerPanel() {
        ApiCenter.of(activity).getOrNull(RecordStickerPanel::class.java)?.setVisible(false)
    }
}
