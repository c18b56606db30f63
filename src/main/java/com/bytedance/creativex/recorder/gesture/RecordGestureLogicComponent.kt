/*
 * Connects the recording screen's gesture layout to the camera component. create() finds the
 * layout in the parent scene, binds it to a lazily built DefaultGesturePresenter, and publishes
 * the layout's listener and scale detector through observable holders. The presenter is built
 * around one listener object. That object sends taps, touches and scale ends to the camera
 * component, and scrolls and flings to the optional swipe filter. It reports each zoom as a
 * SCALE_END event. Handlers can be added directly, or they arrive through the camera component's
 * gestureEvent stream after create().
 */
package com.bytedance.creativex.recorder.gesture

import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.Observer
import com.bytedance.als.ObservableValue
import com.bytedance.als.SafeLiveData
import com.bytedance.als.TrackedValueHolder
import com.bytedance.creativex.recorder.filter.swipe.SwipeView
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.asve.recorder.view.ASCameraView
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordGestureLayout
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent

class RecordGestureLogicComponent(private val parentScene: GroupScene, private val diContainer: ObjectContainer, arguments: Int) :
    LogicComponent(), GestureComponent, ContainerApi {
    private val gestureApi = this
    /**
     * Resource id of the VideoRecordGestureLayout that create() looks up in the parent scene with
     * requireViewById.
     */
    private val gestureLayoutId = 2131168620


    /**
     * Resolved from the container during construction, so a CameraComponent must already be
     * registered; the swipe view below is optional and is null when absent.
     */
    private val recordComponent = getContainer().get(CameraComponent::class.java, null)

    private val swipeFilter: SwipeView? = getContainer().getOrNull(SwipeView::class.java, null)

    /**
     * Built on first access of the presenter, and shared by all of its gesture callbacks.
     */
    private val callbackFactory = lazy {
        object : GestureListener {
            override fun onTap() {
                // Only an explicit false blocks the tap; a null value still goes on to clear flagB
                // and set cameraIndex.
                if (recordComponent.boolFlowY.value == false) return
                recordComponent.flagB = false
                recordComponent.cameraIndex = true
            }

            override fun onScroll(distance: Float) {
                swipeFilter?.updateFraction(distance)
            }

            override fun onFling(velocityX: Float, velocityY: Float) {
                swipeFilter?.updateFractionAndVelocity(velocityX, velocityY)
            }

            override fun onTouch(event: MotionEvent) {
                // Touches that arrive before the camera view is ready are dropped and never reach
                // floatPairB.
                if (!cameraView.isReady()) return
                recordComponent.floatPairB(event.x, event.y)
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                return true
            }

            override fun onScale(scale: Float): Boolean = false

            override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector): Boolean {
                if (!cameraView.isReady()) return false
                // An external handler may consume the scale gesture before the camera component sees it.
                val handler = scaleDetectorHandler
                if (handler != null) {
                    val res = handler(scaleGestureDetector)
                    // A handler returning (true, false) ends the gesture with false, and the
                    // camera never sees it; (false, true) ignores the second value and falls
                    // through to onScale.
                    if (res.first) return res.second
                }
                return recordComponent.onScale(scaleGestureDetector)
            }
            override fun onZoom(zoom: Float) {
                recordComponent.resetState()
                // Subscribers to getGestureEvents() receive SCALE_END after each zoom, once the
                // camera state has been reset.
                gestureEvents.value = TypedGestureEvent(GestureEventType.SCALE_END)
            }
        }
    }

    /**
     * Null until setScaleDetectorHandler is called; it is read again at every scale end, so a
     * replacement applies from the next gesture.
     */
    private var scaleDetectorHandler: ((ScaleGestureDetector) -> Pair<Boolean, Boolean>)? = null

    private val cameraView: ASCameraView
        get() = recordComponent.cameraView

    /**
     * Created on first use by setEnabled, addListener, addListenerWithMode or create(); the layout
     * view is bound only in create().
     */
    private val presenter = lazy {
        DefaultGesturePresenter(parentScene, callbackFactory.value, null)
    }

    override fun setScaleDetectorHandler(handler: (ScaleGestureDetector) -> Pair<Boolean, Boolean>) {
        scaleDetectorHandler = handler
    }

    private val gestureLayoutData = TrackedValueHolder<VideoRecordGestureLayout.GestureLayoutListener?>(null)

    override fun setEnabled(enabled: Boolean) {
        presenter.value.enabled = enabled
    }

    /**
     * The component itself is exposed as its API.
     */
    override fun provideApi(): ComponentApi = gestureApi

    override fun addListener(listener: GestureHandler) {
        presenter.value.addHandler(listener)
    }

    override fun addListenerWithMode(listener: GestureHandler, mode: Int) {
        presenter.value.setHandler(mode, listener)
    }

    override fun getScaleDetectorData(): ObservableValue<ScaleGestureDetector?> {
        return scaleDetectorData
    }

    override fun getGestureLayoutData(): ObservableValue<VideoRecordGestureLayout.GestureLayoutListener?> {
        return gestureLayoutData
    }

    private val scaleDetectorData = TrackedValueHolder<ScaleGestureDetector?>(null)

    override fun getGestureEvents(): SafeLiveData<GestureEvent> {
        return gestureEvents
    }

    private val gestureEvents = SafeLiveData<GestureEvent>()
    private val showHints = com.bytedance.als.MutableLiveEvent<Unit>()
    private val hideHints = com.bytedance.als.MutableLiveEvent<Unit>()

    override fun showHintsData(): com.bytedance.als.LiveEvent<Unit> = showHints

    override fun hideHintsData(): com.bytedance.als.LiveEvent<Unit> = hideHints

    override fun create() {
        super.create()
        val gestureLayout = parentScene.requireViewById(gestureLayoutId) as VideoRecordGestureLayout
        // The presenter is bound to the layout first; then the layout's gesture listener and scale
        // detector are published to observers of the two holders.
        presenter.value.bindView(gestureLayout)
        gestureLayoutData.value = gestureLayout.onGestureListener
        scaleDetectorData.value = gestureLayout.scaleGestureDetector
        // Handlers the camera component emits later are added to the presenter, with this
        // component as the observing owner; null emissions are skipped.
        recordComponent.gestureEvent.observe(this, Observer<GestureHandler> {
            it?.let {
                presenter.value.addHandler(it)
            }
        })
    }

    override fun getContainer(): ObjectContainer {
        return diContainer
    }
}
