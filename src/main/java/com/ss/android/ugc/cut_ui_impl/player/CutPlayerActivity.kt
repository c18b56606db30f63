package com.ss.android.ugc.cut_ui_impl.player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.SurfaceView
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.ugc.cut_android.TemplatePlayer
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_ui.ActivityResultStub
import com.ss.android.ugc.cut_ui.BinderParcel
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.ServiceStub
import com.ss.android.ugc.cut_ui.items.ItemIntents
import com.ss.android.ugc.cut_ui_impl.core.SourceLoader
import com.ss.android.ugc.cut_ui_impl.core.TemplateSession
import com.ss.android.ugc.cut_ui_impl.coroutine.CoroutineDispatchers
import com.ss.android.ugc.cutsame.model.autogen.VideoCompileParam
import com.ss.android.ugc.veadapter.CompileListener
import com.ss.android.ugc.veadapter.TemplatePlayerStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * The cut-same template player page (action `com.ss.android.ugc.cut_ui.PLAY`): opens the template
 * of the intent's `arg_cut_source` through the template manager ([SourceLoader]), plays it on the
 * page's surface, and on next compiles it and gives the compiled file back as the page's result,
 * which the opener's result receiver (extra `result_receiver`) turns into the next page.
 * The page's views are its subclass's; [status] is 0 once the template plays (-1 while it loads or
 * after it failed, 1 while it compiles).
 */
abstract class CutPlayerActivity : AppCompatActivity(), CoroutineScope {
  override val coroutineContext: CoroutineContext = SupervisorJob() + CoroutineDispatchers.mainDispatcher()

  /** A template text by its material id, with the content it shows now. */
  data class TemplateText(val materialId: String, val content: String)

  var status = -1
  var player: TemplatePlayer? = null
  var templateSource: TemplateSource? = null
  var serviceStub: ServiceStub? = null
  var mediaItems: ArrayList<MediaItem>? = null
  var originalItems: List<MediaItem>? = null
  var textItemList: MutableList<TemplateText>? = null
  var launchingClip = false
  var startTime = 0L

  abstract fun getVideoSurface(): SurfaceView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    startTime = SystemClock.uptimeMillis()
    serviceStub = ServiceStub.fromIntent(intent, "reporter")
    mediaItems = ItemIntents.fromIntent(intent)?.let { it.allItems ?: it.processItems }
    originalItems = mediaItems?.toList()
    initViews()
    val cutSource = intent.getParcelableExtra<CutSource>("arg_cut_source")
    launch {
      val manager = cutSource?.let { SourceLoader(this@CutPlayerActivity).load() }
      val source = (manager?.openSession(cutSource, null) as? TemplateSession)?.source
      if (source == null) {
        // No template manager answers (or no source): nothing plays.
        showVideoError(-1, "no template source")
        return@launch
      }
      templateSource = source
      startPlayer(source)
    }
  }

  open fun initViews() {}

  private fun startPlayer(source: TemplateSource) {
    val templatePlayer = TemplatePlayer()
    player = templatePlayer
    templatePlayer.initDefault(this)
    templatePlayer.setSurface(getVideoSurface())
    templatePlayer.statusListener = object : TemplatePlayerStatusListener() {
      override fun onPrepared() {
        status = 0
        hideLoading()
        setupTextEdit()
        templatePlayer.start()
      }

      override fun onPlay() = onPlayStateChanged(true)

      override fun onPause() = onPlayStateChanged(false)

      override fun onPlayProgress(progress: Long) = scrollToTime(progress)
    }
    templatePlayer.setErrorListener(object : com.ss.android.ugc.cut_ui.core.IPlayerListener.PlayerListenerStub() {
      override fun onPlayerEvent(player: com.ss.android.ugc.cut_ui.core.ITemplatePlayer?, event: Int, extra: Int) {
        showVideoError(event, extra.toString())
      }
    })
    templatePlayer.setTemplateSource(source)
    templatePlayer.prepareAsync()
  }

  /** Compiles the template into a new file; the page ends with [createCompileIntent] as its result. */
  open fun compileTemplate() {
    val templatePlayer = player ?: return
    status = 1
    showGeneratingDialog()
    val output = File(File(filesDir, "cutsame"), "compile_${System.currentTimeMillis()}.mp4")
    output.parentFile?.mkdirs()
    val code = templatePlayer.compile(output.path, VideoCompileParam(), object : CompileListener {
      override fun onCompileProgress(progress: Float) = onExportProgress(progress)

      override fun onCompileError(errorCode: Int, errorStatus: Int, errorExt: Float, msg: String?) {
        status = 0
        this@CutPlayerActivity.onCompileError(errorCode, msg)
      }

      override fun onCompileDone() {
        val result = createCompileIntent(output.path)
        setResult(Activity.RESULT_OK, result)
        // The opener's result receiver turns the result into the page that goes on (the editor).
        val receiver = intent.getParcelableExtra<BinderParcel>("result_receiver")?.iBinder as? ActivityResultStub
        receiver?.handleActivityResult(this@CutPlayerActivity, REQUEST_PLAY, result)?.let { startActivity(it) }
        finish()
      }
    })
    if (code != 0) {
      status = 0
      onCompileError(code, null)
    }
  }

  open fun createCompileIntent(outputFilePath: String): Intent = Intent().putExtras(intent).putExtra("compile_file", outputFilePath)

  open fun onExportProgress(progress: Float) {}

  open fun showVideoError(code: Int, extra: String?) {}

  open fun scrollToTime(targetTimeMs: Long) {}

  open fun updateAdapterItem(item: MediaItem) {}

  open fun onPlayStateChanged(playing: Boolean) {}

  /** Fills [textItemList] with the template's texts; the subclass adds the text panel. */
  open fun setupTextEdit() {
    textItemList = templateSource?.textSegments
      ?.map { TemplateText(it.materialId, it.text.orEmpty()) }?.toMutableList()
  }

  open fun onCompileError(code: Int, extra: String?) {}

  open fun hideLoading() {}

  open fun showGeneratingDialog() {}

  /**
   * The clip page (request 1001) gives back the clip it changed (result 10001, "clip_click_item"),
   * which replaces its entry and its slot's file and start.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode != 1001) return
    launchingClip = false
    val changed = data?.getParcelableExtra<MediaItem>("clip_click_item")
    if (resultCode != 10001 || changed == null) return
    val items = mediaItems ?: return
    val index = items.indexOfFirst { it.materialId == changed.materialId }
    if (index < 0) return
    items[index] = changed
    player?.setVideoPath(changed.materialId, changed.path)
    player?.setVideoClip(changed.materialId, changed.sourceStartTime)
    updateAdapterItem(changed)
  }

  companion object {
    /** The request code the cut-same openers start this page with. */
    const val REQUEST_PLAY = 10111
  }

  override fun onDestroy() {
    super.onDestroy()
    cancel()
    player?.destroyAndRelease()
    player = null
  }
}
