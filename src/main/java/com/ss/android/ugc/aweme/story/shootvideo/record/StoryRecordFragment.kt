package com.ss.android.ugc.aweme.story.shootvideo.record

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Supplier
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.effectplatform.EffectPlatformFactory2
import com.ss.android.ugc.aweme.shortvideo.widget.RecordLayout
import com.ss.android.ugc.aweme.story.shootvideo.record.base.StoryRecordController
import com.ss.android.ugc.aweme.sticker.StickerFetchViewModel
import com.ss.android.ugc.aweme.story.shootvideo.record.scene.RecordSceneController
import com.ss.android.ugc.aweme.story.shootvideo.record.scene.StickerLiveDataObserver
import com.ss.android.ugc.aweme.story.shootvideo.record.scene.StorySceneRecyclerAdapter
import com.ss.android.ugc.aweme.story.shootvideo.record.scene.StorySceneViewModel
import com.ss.android.ugc.aweme.sticker.StickerWrapper
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.BaseEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File

/**
 * The story record screen: the camera surface with a cover over it, the record button and the
 * side buttons (close, settings, upload) above, and the story scenes over it while recording. The observers, listeners and runnables of this package drive it.
 */
class StoryRecordFragment : Fragment() {
    lateinit var surfaceCover: View
    lateinit var buttonsContainer: ViewGroup
    lateinit var recordLayout: StoryRecordLayout
    val shortVideoContextViewModel: StoryShortVideoContextViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(StoryShortVideoContextViewModel::class.java)
    }
    val presenter: StoryRecordPresenter by lazy {
        val controller = StoryRecordController()
        StoryRecordPresenter(controller, StoryRecordPresenter.Session(File(requireContext().filesDir, "story"), controller),
            shortVideoContextViewModel.shortVideoContext)
    }
    /** The record scene over the camera, once one is shown. */
    var sceneController: RecordSceneController? = null
    /** The story scenes (the effect platform's scene panel), listed over the record button. */
    lateinit var sceneList: RecyclerView
    val effectPlatform: EffectPlatform by lazy { EffectPlatformFactory2.create(requireContext()) }
    val sceneViewModel: StorySceneViewModel by lazy { StorySceneViewModel(effectPlatform) }
    val recordModeTabHost = RecordModeTabHost()
    /** The converter of the clip picked in the clip list, while one is picked. */
    var clipConverter: ClipConverter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        surfaceCover = View(context).apply { setBackgroundColor(Color.BLACK) }
        root.addView(surfaceCover, FrameLayout.LayoutParams(-1, -1))
        buttonsContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            visibility = View.GONE
            addView(TextView(context).apply {
                text = "Close"
                setTextColor(Color.WHITE)
                setPadding(24, 24, 24, 24)
                setOnClickListener(CloseRecordClickListener(this@StoryRecordFragment))
            })
            addView(TextView(context).apply {
                text = "Settings"
                setTextColor(Color.WHITE)
                setPadding(24, 24, 24, 24)
                setOnClickListener(SettingEntranceClickListener(this@StoryRecordFragment))
            })
            addView(TextView(context).apply {
                text = "Upload"
                setTextColor(Color.WHITE)
                setPadding(24, 24, 24, 24)
                setOnClickListener(UploadEntranceClickListener(this@StoryRecordFragment))
            })
        }
        root.addView(buttonsContainer, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.END))
        recordLayout = StoryRecordLayout(context)
        val buttonSize = (72 * resources.displayMetrics.density).toInt()
        root.addView(recordLayout, FrameLayout.LayoutParams(buttonSize, buttonSize, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        sceneList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            visibility = View.GONE
        }
        root.addView(sceneList, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM).apply { bottomMargin = buttonSize })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.recordController().getRecordEvents().observe(viewLifecycleOwner, RecordEventObserver(this))
        recordModeTabHost.indexData.observe(viewLifecycleOwner, TabIndexObserver(this))
        presenter.recordController().getCameraState().observe(viewLifecycleOwner, CameraStateObserver(this))
        presenter.recordController().getRecordingState().observe(viewLifecycleOwner, RecordingStateObserver(this))
        // The time recorded goes into the context (the controller sets it before a clip's stop event);
        // holding the record button records a clip.
        (presenter.recordController() as StoryRecordController).let {
            it.getRecordTime().observe(viewLifecycleOwner, RecordTimeObserver(this))
            it.getRecordEnabled().observe(viewLifecycleOwner, RecordEnabledObserver(this))
        }
        recordLayout.recordListener = object : RecordLayout.RecordListener {
            override fun onRecordStart(): Boolean {
                presenter.startRecord()
                return true
            }

            override fun onRecordEnd() = presenter.recordController().stopRecording()
        }
        val platform = Supplier { effectPlatform }
        val adapter = StorySceneRecyclerAdapter(platform, sceneList) { position -> downloadScene(position) }
        sceneList.adapter = adapter
        val controller = RecordSceneController(sceneList, adapter, platform)
        sceneController = controller
        val stickers = ViewModelProviders.of(this).get(StickerFetchViewModel::class.java).loadStickers(effectPlatform)
        sceneViewModel.effectsLiveData.observe(viewLifecycleOwner) { result ->
            adapter.setItems(result.data.orEmpty().map { StickerWrapper(it) })
            // The first scene, chosen by default, is fetched through the sticker source.
            stickers.removeObservers(viewLifecycleOwner)
            adapter.getItem(0)?.let { stickers.observe(viewLifecycleOwner, StickerLiveDataObserver(controller, it)) }
        }
        sceneViewModel.loadEffects()
        // Touches on the screen around the list go to the scene while it runs.
        val touchListener = TouchEventListener(this)
        view.setOnTouchListener { _, event ->
            touchListener(event)
            sceneController?.isShowing == true
        }
    }

    /**
     * A tapped scene whose package is not on the device: it is fetched, and once it is there its
     * mark goes and, if it is the chosen scene, it goes on the camera.
     */
    fun downloadScene(position: Int) {
        val controller = sceneController ?: return
        val sticker = controller.adapter.getItem(position) ?: return
        effectPlatform.downloadEffect(sticker.effect, object : BaseEffectListener {
            override fun onStart(effect: Effect?) {}

            override fun onSuccess(effect: Any?) {
                controller.adapter.notifyItemChanged(position, sticker)
                if (controller.currentPosition == position) {
                    controller.refreshStickers(position)
                }
            }

            override fun onFail(effect: Effect?, error: EffectTaskError?) {}
        })
    }

    /** The camera opens each time the screen shows; once it is open the record views show. */
    override fun onResume() {
        super.onResume()
        presenter.recordController().resetCamera()
    }

    fun updateRecordEnabled(enabled: Boolean) {
        recordLayout.isEnabled = enabled
    }

    /** The screen stays on while a clip is being recorded. */
    fun setRecording(recording: Boolean) {
        view?.keepScreenOn = recording
    }

    /** Camera ready: the side buttons fade in and the cover fades off the surface. */
    fun showRecordViews() {
        showPanel()
        surfaceCover.animate().alpha(0f).setDuration(ANIMATION_MS)
            .withEndAction(RecordLayoutAlphaRunnable(this, false)).start()
    }

    /** Fades the side buttons in. */
    fun showPanel() {
        buttonsContainer.animate().alpha(1f).setDuration(ANIMATION_MS)
            .withStartAction(ShowButtonsRunnable(this, true))
            .withEndAction(ButtonsAlphaRunnable(this, true)).start()
    }

    /** While preview is off (a clip plays back) the cover hides the camera surface. */
    fun setPreviewEnabled(enabled: Boolean) {
        surfaceCover.animate().cancel()
        surfaceCover.alpha = 1f
        surfaceCover.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    fun closeRecordPage() {
        activity?.finish()
    }

    companion object {
        const val ANIMATION_MS = 200L
    }
}
