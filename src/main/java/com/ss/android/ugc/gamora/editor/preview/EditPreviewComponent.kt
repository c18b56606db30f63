package com.ss.android.ugc.gamora.editor.preview

import android.graphics.Bitmap
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession

/**
 * The editor's preview: a surface for the video in containerId, fitted to the session's video size
 * and centred, with the view that shows the first frame over it. It is its own api
 * (EditPreviewView): the preview's size and place, its colours, whether it plays, and its scale,
 * pin and first-frame events.
 */
class EditPreviewComponent(
    private val diContainer: ObjectContainer,
    private val parentScene: GroupScene,
    private val containerId: Int
) : LogicComponent(), ContainerApi, EditPreviewView {

    private lateinit var container: ViewGroup
    private lateinit var surfaceView: SurfaceView
    private lateinit var firstFrameView: ImageView

    private val playingState = MutableLiveData<Boolean>()
    private val scaleUpEvent = MutableLiveData<Void>()
    private val scaleDownEvent = MutableLiveData<Void>()
    private val pinEvent = MutableLiveData<Void>()
    private val pinningState = MutableLiveData<Boolean>()
    private val firstFrameBitmap = MutableLiveData<Bitmap>()
    private val surfaceLiveData = MutableLiveData<SurfaceView>()

    /** Moves the preview up and down (panels animate it through PreviewOffsetAnimationListener). */
    val previewController: PreviewController by lazy(LazyThreadSafetyMode.NONE) {
        PreviewController(listOf(surfaceView, firstFrameView))
    }

    /** The preview's presenter (ScaleOpCallback, FilterIntensityProvider). */
    val mPresenter: EditPreviewPresenter by lazy(LazyThreadSafetyMode.NONE) {
        EditPreviewPresenter(this, diContainer.get(com.ss.android.ugc.gamora.editor.EditViewModel::class.java))
    }

    /** Whether the preview is being scaled (by the panels that shrink it). */
    var scaling: Boolean = false
        private set

    fun getActivity(): android.app.Activity = parentScene.requireActivity()

    override fun getDiContainer(): ObjectContainer = diContainer

    override fun provideApi(): ComponentApi = this

    override fun create() {
        super.create()
        container = parentScene.requireViewById(containerId)
        val session = diContainer.get(EditSession::class.java)
        val params = fittedParams(session.mVideoWidth, session.mVideoHeight)
        surfaceView = SurfaceView(parentScene.requireActivity())
        container.addView(surfaceView, params)
        firstFrameView = ImageView(parentScene.requireActivity()).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        container.addView(firstFrameView, FrameLayout.LayoutParams(params))
        firstFrameBitmap.observe(this) { firstFrameView.setImageBitmap(it) }
        surfaceLiveData.value = surfaceView
    }

    /** Fits the video into the container's width with its aspect kept; a video of unknown size fills it. */
    private fun fittedParams(videoWidth: Int, videoHeight: Int): FrameLayout.LayoutParams {
        val width = container.width.takeIf { it > 0 } ?: container.resources.displayMetrics.widthPixels
        return if (videoWidth <= 0 || videoHeight <= 0) {
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            FrameLayout.LayoutParams(width, width * videoHeight / videoWidth, Gravity.CENTER)
        }
    }

    override fun previewLayoutParams(): ViewGroup.MarginLayoutParams = surfaceView.layoutParams as ViewGroup.MarginLayoutParams

    override fun previewWidth(): Int = surfaceView.width.takeIf { it > 0 } ?: surfaceView.layoutParams.width

    override fun previewHeight(): Int = surfaceView.height.takeIf { it > 0 } ?: surfaceView.layoutParams.height

    /** The colour around the video, inside the preview's container. */
    override fun setCanvasColor(backgroundColor: Int) {
        container.setBackgroundColor(backgroundColor)
    }

    /** The colour of the whole editor behind the preview. */
    override fun setBackgroundColor(backgroundColor: Int) {
        parentScene.requireView().setBackgroundColor(backgroundColor)
    }

    override fun getPlayingState(): LiveData<Boolean> = playingState

    override fun getScaleUpEvent(): LiveData<Void> = scaleUpEvent

    override fun getScaleDownEvent(): LiveData<Void> = scaleDownEvent

    override fun getPinEvent(): LiveData<Void> = pinEvent

    override fun getPinningState(): MutableLiveData<Boolean> = pinningState

    override fun getFirstFrameBitmap(): MutableLiveData<Bitmap> = firstFrameBitmap

    override fun getSurfaceView(): LiveData<SurfaceView> = surfaceLiveData

    override fun setScaling(scaling: Boolean) {
        this.scaling = scaling
    }

    /** Plays or pauses the preview. */
    fun setPlaying(playing: Boolean) {
        playingState.value = playing
    }

    /** The music is about to change: the preview stops until the new one is put on. */
    fun beforeChangeMusic() = setPlaying(false)

    /** Scales the preview and moves it by (translationX, translationY), as a panel opens or closes. */
    fun scaleAnimLayouts(scale: Float, translationX: Float, translationY: Float) {
        for (view in arrayOf(surfaceView, firstFrameView)) {
            view.scaleX = scale
            view.scaleY = scale
            view.translationX = translationX
            view.translationY = translationY
        }
    }

    /** Scales the preview in place. */
    fun scaleAnimLayoutsSimple(scale: Float) {
        for (view in arrayOf(surfaceView, firstFrameView)) {
            view.scaleX = scale
            view.scaleY = scale
        }
    }

    /** Puts the first-frame view at the given rectangle of the container (left, top, width, height). */
    fun scaleAnimFirstFrameView(left: Int, top: Int, width: Int, height: Int) {
        val params = FrameLayout.LayoutParams(width, height)
        params.leftMargin = left
        params.topMargin = top
        firstFrameView.layoutParams = params
    }
}
