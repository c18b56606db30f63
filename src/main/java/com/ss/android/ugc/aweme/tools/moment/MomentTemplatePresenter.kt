/*
 * Drives a template player that previews and exports a moment edited on a SurfaceView. The
 * constructor binds the player to the surface and sets it up: multi-track off, looping preview,
 * black background and the given template source. It also routes the player's stop, info and error
 * callbacks to the optional listener. Editing calls point material slots at media files, clip
 * starts, crops and texts. play and start prepare asynchronously, while resume and reset start
 * playback, and export pauses before compiling.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.graphics.Color
import android.view.SurfaceView
import com.ss.android.ugc.cut_android.TemplatePlayer
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.core.IPlayerListener
import com.ss.android.ugc.cut_ui.core.IPlaybackControl
import com.ss.android.ugc.cut_ui.core.ITemplatePlayer
import com.ss.android.ugc.cutsame.model.autogen.Crop
import com.ss.android.ugc.cutsame.model.autogen.VeConfig
import com.ss.android.ugc.cutsame.model.autogen.VideoCompileParam
import com.ss.android.ugc.cutsame.model.autogen.VideoPreviewConfig
import com.ss.android.ugc.veadapter.CompileListener
import com.ss.android.ugc.veadapter.StopListener

class MomentTemplatePresenter(private val surfaceView: SurfaceView,
  private val templateSource: TemplateSource,
  private val player: TemplatePlayer) : MomentEditor {

  /**
   * listener is still null while this block runs, so any callback that arrives before setListener
   * is dropped by the safe calls.
   */
  init {
    surfaceView.let { player.setSurface(it) }
    player.init(surfaceView.context, VeConfig().apply { enableMultiTrack(false) })
    player.setStopListener(object : StopListener {
      override fun onStop() {
        listener?.onStop()
      }
    })
    player.setVideoPreviewConfig(VideoPreviewConfig().apply {
      setLoop(true)
    })
    player.setTemplateSource(templateSource)
    player.setBackgroundColor(Color.BLACK)
    player.setInfoListener(object : IPlaybackControl.PlaybackControlStub() {
      override fun prepare() {}

      override fun seekTo(player: ITemplatePlayer, what: Int) {
        // Only the code 1002 reports onStart; every other value is ignored.
        when (what) {
          1002 -> {
            listener?.onStart()
          }
        }
      }

      override fun seekToTime(player: ITemplatePlayer, time: Long) {
        listener?.onTimeChanged(time)
      }
    })
    player.setErrorListener(object : IPlayerListener.PlayerListenerStub() {
      // Every event type reaches onIndexChanged with the current index, because eventType is not
      // checked.
      override fun onPlayerEvent(player: ITemplatePlayer?,
                                 eventType: Int,
                                 currentIndex: Int
      ) {
        listener?.onIndexChanged(currentIndex)
      }
    })
  }

  /**
   * Public as a field and also set through setListener; notifications are skipped while it is
   * null.
   */
  @JvmField
  var listener: StateListener? = null

  override fun setViewport(
    leftMarginInViewPort: Float,
    topMarginInViewPort: Float,
    canvasWidth: Int,
    extra: Int) {
    // The margins and width are passed through unchanged, the third argument is fixed at 0f, and
    // extra goes last.
    player.setDisplayState(
        leftMarginInViewPort, topMarginInViewPort,
        0f, canvasWidth, extra)
  }

  override fun setBackgroundColor(color: Int) {
    player.setBackgroundColor(color)
  }

  override fun setListener(listener: StateListener) {
    this.listener = listener
  }

  /**
   * The item's file, clip start and crop are applied to its material slot first, then the editor
   * flag is raised with the id converted to Int.
   */
  override fun addItem(item: MediaItem) {
    applyItemCrop(item)
    player.setEditorFlag(item.id.toInt(), true)
  }

  /**
   * Items are applied in list order with one flag call each, so an empty list leaves the player
   * untouched.
   */
  override fun addItems(items: List<MediaItem>) {
    items.forEach {
      applyItemCrop(it)
      player.setEditorFlag(0, true)
    }
  }

  override fun play() {
    player.prepareAsync()
  }

  /**
   * The output size follows the player's configured canvas, and hardware encoding is turned off;
   * the rate is 16 × 1024 × 1024 = 16,777,216, and at 30 fps a GOP of 35 frames spans about 1.17
   * s.
   */
  override fun requestExport(outputPath: String, listener: CompileListener) {
    val param = VideoCompileParam().apply {
      setWidth(player.configCanvasSize.width.toLong())
      setHeight(player.configCanvasSize.height.toLong())
      setBps(16 * 1024 * 1024)
      setFps(30)
      setGopSize(35)
      setSupportHwEncoder(false)
      setAudioFilePath("")
    }
    // Playback pauses before compile starts; the result arrives through the given CompileListener,
    // and cancelExport stops the player.
    player.pause()
    player.compile(outputPath, param, listener)
  }

  override fun pause() {
    player.pause()
  }

  override fun stop() {
    player.stop()
  }

  /**
   * The player is destroyed before its object is released.
   */
  override fun release() {
    player.destroyPlayer()
    player.releaseObject()
  }

  /**
   * Pending editor changes are committed first, so playback restarts with them.
   */
  override fun reset() {
    player.commitEditor()
    player.start()
  }

  override fun resume() {
    player.start()
  }

  override fun start() {
    player.prepareAsync()
  }

  override fun seekTo(position: Int) {
    player.seek(position)
  }

  /**
   * Changes only the SurfaceView's own transform, not the player; for example degree 90 gives
   * rotation 90f.
   */
  override fun setTransform(scaleX: Float, scaleY: Float, degree: Int, translationY: Int) {
    surfaceView.scaleX = scaleX
    surfaceView.scaleY = scaleY
    surfaceView.rotation = degree.toFloat()
    surfaceView.translationY = translationY.toFloat()
  }

  /**
   * Re-applies file, clip start and crop without touching the editor flag.
   */
  override fun updateMedia(item: MediaItem) {
    applyItemCrop(item)
  }

  override fun updateText(index: Int, text: String) {
    // An index outside textSegments gives null from getOrNull, so nothing changes instead of
    // throwing; a match updates text by the segment's materialId.
    templateSource.textSegments.getOrNull(index)?.let { player.changeText(it.materialId, text) }
  }

  override fun cancelExport() {
    player.stop()
  }

  /** Sets the file, start and crop of the item's slot (its material id). */
  private fun applyItemCrop(item: MediaItem) {
    player.setVideoPath(item.materialId, item.path)
    player.setVideoClip(item.materialId, item.sourceStartTime)

    // the four corners of the item's crop rectangle
    val cropRect = item.crop
    // Each rectangle edge feeds two corners: left 0.1, top 0.2, right 0.9 and bottom 0.8 give
    // upper-left (0.1, 0.2), upper-right (0.9, 0.2), lower-left (0.1, 0.8) and lower-right (0.9,
    // 0.8).
    player.setVideoCrop(item.materialId, Crop().apply {
      setUpperLeftX(cropRect.left)
      setUpperLeftY(cropRect.top)
      setUpperRightX(cropRect.right)
      setUpperRightY(cropRect.top)
      setLowerLeftX(cropRect.left)
      setLowerLeftY(cropRect.bottom)
      setLowerRightX(cropRect.right)
      setLowerRightY(cropRect.bottom)
    })
  }
}

// The editor flag the presenter hands the player for a clip (a guess from these calls): 0 for every
// clip, as addItems sets it.
private val MediaItem.id: Long get() = 0
