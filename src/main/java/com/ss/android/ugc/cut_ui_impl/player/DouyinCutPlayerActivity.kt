/*
 * Drives a template preview screen: it builds the layout, lets the user play or pause the template
 * player, opens a clip editor from a horizontal list of media items, edits template texts through
 * a TextEditController, and shows a progress dialog while the result is compiled. Callbacks from
 * the base class (export progress, errors, play state, target time) touch views only inside
 * runOnUiThread or a coroutine on the main dispatcher. Shared `status` gates user actions, since
 * most click handlers return early unless it is 0. `textEditor.thumbnailsLoaded` marks text edit
 * mode, which changes what a surface tap, the play icon and back do, and `progressDialog` lives
 * from showGeneratingDialog until compiling ends or fails.
 */
package com.ss.android.ugc.cut_ui_impl.player

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.bytedance.ugc.security.detection.privacy_detection_dynamic.utils.PrivacyDetectionHooks
import com.ss.android.ugc.tools.view.widget.CircularProgressView
import com.ss.android.ugc.cut_android.TemplatePlayer
import com.ss.android.ugc.cut_ui.CutResultData
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.cut_ui.image.ImageLoader
import com.ss.android.ugc.cut_ui.items.ItemsPayload
import com.ss.android.ugc.cut_ui.playback.PlayIntents
import com.ss.android.ugc.cut_ui_base.DimenUtils
import com.ss.android.ugc.cut_ui_base.PressDarkImageButton
import com.ss.android.ugc.cut_ui_base.SpacesItemDecoration
import com.ss.android.ugc.cut_ui_base.StickyHolderSurfaceView
import com.ss.android.ugc.cut_ui_impl.BackgroundDrawables
import com.ss.android.ugc.cut_ui_impl.DebouncedClickListener
import com.ss.android.ugc.cut_ui_impl.coroutine.CoroutineDispatchers
import com.ss.android.ugc.cut_ui_impl.process.HorizontalProgressDialog
import com.ss.android.ugc.cut_ui_impl.textedit.TextEditAnimator
import com.ss.android.ugc.cut_ui_impl.textedit.TextItem
import com.ss.android.ugc.cut_ui_impl.textedit.TextLayoutInfo
import com.ss.android.ugc.cut_ui_impl.textedit.callback.TextEditCallback
import com.ss.android.ugc.cut_ui_impl.textedit.controller.TextEditController
import com.ss.android.ugc.cut_ui_impl.widget.AVRoundCornerButton
import com.ss.android.ugc.cut_ui_impl.widget.ExitConfirmDialog
import com.ss.android.ugc.log.Logger
import kotlin.math.min
import kotlinx.coroutines.launch

class DouyinCutPlayerActivity : CutPlayerActivity() {

  /**
   * onStop calls this in place of a plain super call, and it reaches the parent's onStop through
   * superOnStop.
   */
  object PreDrawDispatcher {
    // Runs the real onStop, then flushes pending pre-draw listeners of the window.
    fun dispatchPreDraw(activity: DouyinCutPlayerActivity) {
      activity.superOnStop()
      // Below Lollipop only the parent's onStop runs and no pre-draw pass is forced.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        try {
          activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (t: Throwable) {
          // Any failure while dispatching is swallowed; the parent's onStop has already finished
          // by then.
          return
        }
      }
    }
  }

  /**
   * Image loader handed to VideoListAdapter; it is created and connected in onCreate before
   * super.onCreate and disconnected in onDestroy, and initViews reads it with a non-null
   * assertion.
   */
  private var previewView: ImageLoader? = null
  /**
   * Holds the text edit state; its thumbnailsLoaded flag marks edit mode, and its enabled and full
   * text lists go into the compile result.
   */
  var textEditor = TextEditController()
  /**
   * Created by showGeneratingDialog, fed percentages by onExportProgress, and dismissed when the
   * compile intent is built or compiling fails.
   */
  var progressDialog: HorizontalProgressDialog? = null

  /**
   * Extends the parent's compile intent with a CutResultData under "compile_data" and the output
   * path under "compile_file"; the dialog dismissal is posted to the main dispatcher rather than
   * run inline.
   */
  override fun createCompileIntent(outputFilePath: String): Intent {
    return super.createCompileIntent(outputFilePath).also { intent ->
      launch(CoroutineDispatchers.mainDispatcher()) {
        progressDialog?.dismiss()
      }
      // Each copy replaces one field, so the result carries the path plus both the enabled texts
      // and every text the editor holds.
      var data = CutResultData(outputFilePath, "0")
        .copy(originTextList = textEditor.getEnabledTexts())
        .copy(lastTextList = textEditor.getTexts())
      // A new ArrayList is stored so later changes to mediaItems do not reach the result; when
      // mediaItems is null the field keeps its CutResultData default.
      mediaItems?.let {
        data = data.copy(editMediaItemList = ArrayList(it))
      }
      // The cast selects the Parcelable overload of putExtra.
      intent.putExtra("compile_data", data as Parcelable)
      intent.putExtra("compile_file", outputFilePath)
    }
  }

  /**
   * Keeps the layout and listeners from being set up twice if initViews runs again;
   * super.initViews still runs on every call.
   */
  private var initialized = false
  override fun initViews() {
    super.initViews()
    if (initialized) {
      return
    }
    initialized = true
    setContentView(R.layout.cut_player_activity)

    findViewById<PressDarkImageButton>(R.id.close).setOnClickListener {
      ClickAgent.onClick(it)
      onBackPressed()
    }
    // Clicks closer together than 500 ms are dropped, and compiling starts only while status is 0.
    findViewById<AVRoundCornerButton>(R.id.next).setOnClickListener(object : DebouncedClickListener(500L) {

      override fun onDebouncedClick(v: View) {
        if (status != 0) {
          return
        }
        launch(CoroutineDispatchers.mainDispatcher()) {
          compileTemplate()
        }
      }
    })
    findViewById<LinearLayout>(R.id.text_edit_btn).apply {
      background = BackgroundDrawables.createBackground(
        0,
        0x26FFFFFF,
        0,
        DimenUtils.dp2px(this@DouyinCutPlayerActivity, 2f)
      )
    }
    // The button starts dimmed at 0.34; setupTextEdit raises it to 1.0 once editable text segments
    // exist.
    findViewById<LinearLayout>(R.id.text_edit_btn).apply {
      alpha = 0.34f
    }
    // A tap toggles playback, except while status is non-zero or the text editor is in edit mode.
    findViewById<StickyHolderSurfaceView>(R.id.videoSurface).setOnClickListener {
      ClickAgent.onClick(it)
      if (status != 0 || textEditor.thumbnailsLoaded) {
        return@setOnClickListener
      }
      if (player?.state == TemplatePlayer.PlayerState.PLAYING) {
        player?.pause()
      } else {
        player?.start()
      }
    }
    findViewById<RecyclerView>(R.id.video_list_view).apply {
      layoutManager = object : LinearLayoutManager(this@DouyinCutPlayerActivity, HORIZONTAL, false) {

        override fun smoothScrollToPosition(
          view: RecyclerView?,
          recyclerState: RecyclerView.State?,
          position: Int
        ) {
          val smoothScroller = object : LinearSmoothScroller(view!!.context) {
            // Scrolls the target item to the middle of the list.
            override fun calculateDtToFit(
              viewStart: Int,
              viewEnd: Int,
              boxStart: Int,
              boxEnd: Int,
              snapPreference: Int
            ): Int {
              // Example: box 0..1080 and item 100..300 give 540 - 200 = 340, which moves the
              // item's centre from 200 to 540.
              return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }
          }
          smoothScroller.targetPosition = position
          startSmoothScroll(smoothScroller)
        }
      }
      setHasFixedSize(true)
      addItemDecoration(
        SpacesItemDecoration(
          0,
          DimenUtils.dp2px(this@DouyinCutPlayerActivity, 16f),
          mode = 1
        )
      )
      // The callback gets the tapped item and its zero-based position; the event log and the clip
      // intent both use the one-based value.
      adapter = VideoListAdapter(previewView!!, mediaItems ?: listOf()) { item, position ->
        if (status != 0) {
          return@VideoListAdapter
        }
        serviceStub?.logEvent(1016, (position + 1).toString())
        // Setting the package limits resolution to this app, and putExtras copies every extra of
        // this activity's launch intent so the clip screen sees the same inputs.
        val intent = Intent("com.ss.android.ugc.cut_ui.CLIP")
        intent.setPackage(packageName)
        intent.putExtras(getIntent())
        intent.putExtra("click_pos", position + 1)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // The payload carries the tapped item plus the full list; with mediaItems null no payload
        // is attached.
        mediaItems?.let {
          val payload = ItemsPayload(ArrayList(listOf(item)), it)
          payload.putInto(intent)
        }

        // launchingClip is set only when the clip activity resolves and is actually started. The
        // result comes back under request code 1001, to this activity (inside apply on the list
        // a bare call would be the view's own startActivityForResult).
        if (PlayIntents.canResolve(this@DouyinCutPlayerActivity, intent)) {
          launchingClip = true
          this@DouyinCutPlayerActivity.startActivityForResult(intent, 1001)
          Logger.info("cutui.CutPlayerActivity", "onClipStart : $item")
        } else {
          Logger.info("cutui.CutPlayerActivity", "can not launchClip")
        }
      }
    }
  }

  /**
   * Progress arrives as a fraction and is shown as a whole percentage, e.g. 0.429 * 100 = 42.9,
   * truncated to 42.
   */
  override fun onExportProgress(progress: Float) {
    super.onExportProgress(progress)
    launch(CoroutineDispatchers.mainDispatcher()) {
      progressDialog?.setProgress((progress * 100).toInt())
    }
  }

  /**
   * Swaps the loading spinner for an error text that includes the code.
   */
  override fun showVideoError(code: Int, extra: String?) {
    super.showVideoError(code, extra)
    runOnUiThread {
      ((findViewById<View>(R.id.videoLoading)) as CircularProgressView).visibility =
        View.GONE
      ((findViewById<View>(R.id.videoError)) as TextView).visibility = View.VISIBLE
      ((findViewById<View>(R.id.videoError)) as TextView).text =
        getString(R.string.editor_play_error, code)
    }
  }

  /**
   * Follows playback in the media list by scrolling to the item that covers targetTimeMs.
   */
  override fun scrollToTime(targetTimeMs: Long) {
    super.scrollToTime(targetTimeMs)
    runOnUiThread {
      val rv = findViewById<RecyclerView>(R.id.video_list_view)
      val adapter = rv.adapter ?: return@runOnUiThread
      adapter as VideoListAdapter
      // When several positions cover the time the largest wins, e.g. positions [2, 3] give 3; with
      // none the scroll is skipped.
      val targetPos = adapter.positionsAt(targetTimeMs)?.maxOrNull() ?: return@runOnUiThread
      // Auto-scrolling is skipped while the user presses, drags or the list is still settling, so
      // it does not fight a manual scroll.
      if (findViewById<RecyclerView>(R.id.video_list_view).isPressed
        || findViewById<RecyclerView>(R.id.video_list_view).scrollState == RecyclerView.SCROLL_STATE_DRAGGING
        || findViewById<RecyclerView>(R.id.video_list_view).scrollState == RecyclerView.SCROLL_STATE_SETTLING
      ) {
        return@runOnUiThread
      }
      findViewById<RecyclerView>(R.id.video_list_view).smoothScrollToPosition(
        min(adapter.itemCount, targetPos)
      )
    }
  }

  /**
   * Forwards the changed item to the list adapter; with no list or adapter nothing happens.
   */
  override fun updateAdapterItem(item: MediaItem) {
    super.updateAdapterItem(item)
    findViewById<RecyclerView>(R.id.video_list_view)?.adapter?.let {
      it as VideoListAdapter
      it.updateItem(item)
    }
  }

  override fun onPlayStateChanged(playing: Boolean) {
    super.onPlayStateChanged(playing)
    runOnUiThread {
      // Outside edit mode the play icon shows only while paused; in edit mode it stays hidden
      // either way.
      if (!textEditor.thumbnailsLoaded) {
        (findViewById<View>(R.id.iv_play_img) as ImageView).visibility =
          if (playing) View.INVISIBLE else View.VISIBLE
      } else {
        (findViewById<View>(R.id.iv_play_img) as ImageView).visibility = View.INVISIBLE
      }
    }
  }

  override fun setupTextEdit() {
    super.setupTextEdit()
    runOnUiThread {
      val activity = this
      // Posted so the surface is adjusted on a later pass of the main loop, after the current
      // layout work.
      findViewById<FrameLayout>(R.id.preview_area).post {
        TextEditAnimator.adjustSurface(findViewById<StickyHolderSurfaceView>(R.id.videoSurface))
      }
      textEditor.attachTo(activity, findViewById(R.id.root_view), object :
        TextEditCallback() {

        // Returns the editor canvas as [width, height], or null when there is no player or no
        // canvas size.
        override fun getPlayerSize(): IntArray? {
          player?.editorCanvasSize ?: return null
          return intArrayOf(
            player!!.editorCanvasSize.width,
            player!!.editorCanvasSize.height
          )
        }

        override fun pauseTemplate(
          isEnterSubPage: Boolean
        ) {
          player?.pause()
        }

        // Returns true when this call started playback and false when it paused it.
        override fun togglePlayback(): Boolean {
          if (player?.state == TemplatePlayer.PlayerState.PLAYING) {
            player?.pause()
            return false
          } else {
            player?.start()
            return true
          }
        }

        override fun createTextElement(
          textItem: TextItem?
        ): TextLayoutInfo? {
          // Null or empty text yields no layout info.
          if(textItem == null || TextUtils.isEmpty(textItem.text)){
            return null
          }
          val rect = RectF()
          // The player fills rect; with no player it stays empty and that empty rect is scaled by
          // the item's scale.
          player?.getTextRect(
            textItem.text,
            rect
          )
          return TextLayoutInfo.fromRect(rect, textItem.scale)
        }

        override fun updateTextContent(
          item: TextItem?,
          text: String?
        ) {
          // The item's text value is the key matched against materialId in textItemList; any
          // missing piece or an unmatched key ends the update.
          val textItem = item ?: return
          val original = text ?: return
          val textId = textItem.text ?: return
          val textList = this@DouyinCutPlayerActivity.textItemList ?: return
          val index = textList.indexOfFirst {
            it.materialId == textId
          }
          if (index == -1) {
            return
          }
          // changeText returns 0 on success; -16 stands in when there is no player, so that case
          // is logged as an error.
          val result = player?.changeText(textId, original) ?: -16
          if (result == 0) {
            // The list entry is replaced with a copy holding the new content only after the player
            // accepted the change.
            textList[index] = textList[index].copy(content = original)
            Logger.info("cutui.CutPlayerActivity", "onPlayerTextItemUpdate : ${textList[index]}")
          } else {
            Logger.error("cutui.CutPlayerActivity", "updateTextItem error = $result")
          }
        }

        override fun onTextSeek(item: TextItem?, index: Int) {
          val textItem = item ?: return
          // The end time is truncated to Int before being passed; negative end times are ignored.
          if (textItem.endTime >= 0) {
            player?.setEditorFlag(textItem.endTime.toInt(), false)
          }
        }

        override fun selectMaterial(materialId: String?, selected: Boolean) {
          if (!TextUtils.isEmpty(materialId)) {
            // Toggles text animation for the material; a null or empty id is ignored.
            player?.setTextAnimEnabled(materialId!!, selected)
          }
        }
      })
      // During a drag the centre point and both flags go to setDisplayState with 0f as the third
      // value.
      textEditor.dragListener = object : TextEditAnimator.DragListener {
        override fun onProgress(
          centerX: Float,
          centerY: Float,
          flag0: Int,
          flag1: Int,
          progress: Float,
          cancel: Boolean
        ) {
          player?.setDisplayState(centerX, centerY, 0f, flag0, flag1)
        }

        override fun onFinish(
          currentX: Float,
          currentY: Float,
          flag0: Int,
          flag1: Int,
          isCancel: Boolean
        ) {
          // Playback resumes only when the drag was not cancelled; the play icon is hidden in both
          // cases.
          if (!isCancel) {
            player?.start()
          }
          (findViewById<View>(R.id.iv_play_img) as ImageView).visibility = View.GONE
        }
      }
      textEditor.eventReporter = serviceStub
      // Editable segments are computed once here to set the button alpha and the editor's
      // segments; the click handler filters again so it sees templateSource as it is then.
      val filtered = templateSource?.textSegments
        ?.filter { it.isEditable() }
      (findViewById<View>(R.id.text_edit_btn) as LinearLayout).alpha = if (filtered.isNullOrEmpty()) {
        0.34f
      } else {
        1.0f
      }
      textEditor.setTextSegments(filtered.orEmpty())

      findViewById<LinearLayout>(R.id.text_edit_btn).setOnClickListener {
        ClickAgent.onClick(it)
        if (status != 0) {
          return@setOnClickListener
        }
        val filtered = templateSource?.textSegments
          ?.filter { it.isEditable() }
        // With nothing editable the user gets a toast and edit mode is not entered.
        if (filtered.isNullOrEmpty()) {
          ToastUtils.makeToast(
            activity,
            getString(R.string.editor_video_can_not_edit_msg),
            Toast.LENGTH_SHORT
          ).show()
          return@setOnClickListener
        }
        serviceStub?.logEvent(1010)
        (findViewById<View>(R.id.iv_play_img) as ImageView).visibility = View.GONE
        // Entering edit mode: the play icon is hidden first, then thumbnails load.
        textEditor.loadThumbnails()
      }
    }
  }

  /**
   * Reports the failure with a toast and closes the progress dialog on the main dispatcher.
   */
  override fun onCompileError(code: Int, extra: String?) {
    super.onCompileError(code, extra)
    launch(CoroutineDispatchers.mainDispatcher()) {
      ToastUtils.makeToast(this@DouyinCutPlayerActivity, "Compile Error", Toast.LENGTH_SHORT).show()
      progressDialog?.dismiss()
    }
  }

  override fun hideLoading() {
    super.hideLoading()
    runOnUiThread {
      ((findViewById<View>(R.id.videoLoading)) as CircularProgressView).visibility =
        View.GONE
    }
  }

  /**
   * Shows a cancelable progress dialog while the template is generated; cancelling it dismisses it
   * and runs the action.
   */
  override fun showGeneratingDialog() {
    super.showGeneratingDialog()
    launch(CoroutineDispatchers.mainDispatcher()) {
      val activity = this@DouyinCutPlayerActivity
      val message = activity.getString(R.string.creation_mv_generating_hint)
      val action = {
        serviceStub?.run {
          // Elapsed time since startTime is logged, e.g. startTime 1000 and now 4500 log "3500",
          // then pending edits are committed and playback restarts.
          val loadingTime = SystemClock.uptimeMillis() - activity.startTime
          logEvent(
            1006,
            loadingTime.toString()
          )
        }
        player?.commitEditor()
        player?.start()
      }
      // No dialog is created while the activity is finishing, so progressDialog keeps its previous
      // value then.
      val dialog = if (!activity.isFinishing) {
        HorizontalProgressDialog(activity).also { created ->
          created.setCancelable(true)
          created.setMessage(message)
          created.setProgress(0)
          created.setCancelListener(object : HorizontalProgressDialog.CancelListener {

            override fun onCancelled() {
              created.dismiss()
              action()
            }
          })
        }
      } else {
        null
      }
      if (dialog != null) {
        activity.progressDialog = dialog
        dialog.show()
      }
    }
  }

  /**
   * Hands the base class the surface the player renders into.
   */
  override fun getVideoSurface(): SurfaceView {
    return findViewById<StickyHolderSurfaceView>(R.id.videoSurface)
  }

  override fun finish() {
    (findViewById<View>(R.id.preview_bg) as ImageView?)?.visibility = View.VISIBLE
    super.finish()
  }

  override fun onBackPressed() {
    // In edit mode back confirms the text edits and keeps the screen open.
    if (textEditor.thumbnailsLoaded) {
      textEditor.onConfirm()
      return
    }
    // Runs only when the user confirms leaving in the dialog; it logs event 1022 with "1".
    val callback = DialogInterface.OnClickListener { _, _ ->
      super.onBackPressed()
      serviceStub?.logEvent(1022, "1")
    }
    // Enabled text edits or a media list that differs from the original both ask for confirmation
    // before leaving.
    if (textEditor.hasEnabledItem()) {
      ExitConfirmDialog.show(this, callback)
      return
    }
    if (originalItems != mediaItems) {
      ExitConfirmDialog.show(this, callback)
      return
    }
    // With no changes, event 1022 is logged with "0" and the screen closes at once.
    serviceStub?.logEvent(1022, "0")
    super.onBackPressed()
  }

  /**
   * Lets PreDrawDispatcher reach the parent's onStop, which it cannot call through super from
   * outside.
   */
  fun superOnStop() {
    super.onStop()
  }

  /**
   * The image loader is created and connected before super.onCreate; on Lollipop and later the
   * status and navigation bars are made transparent.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    PrivacyDetectionHooks.onActivityCreate(this, savedInstanceState)
    ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.player.DouyinCutPlayerActivity", "onCreate", true)
    previewView = ImageLoader(this)
    previewView!!.connect()
    super.onCreate(savedInstanceState)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.apply {
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
      }
    }
    ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.player.DouyinCutPlayerActivity", "onCreate", false)
  }

  override fun onDestroy() {
    PrivacyDetectionHooks.onActivityDestroy(this)
    super.onDestroy()
    // The loader is disconnected and the editor released only after the parent's onDestroy has
    // run.
    previewView?.disconnect()
    textEditor.release()
  }

  override fun onPause() {
    PrivacyDetectionHooks.onActivityPause(this)
    super.onPause()
    // The edit panel is hidden whenever the screen is paused.
    textEditor.hideEditPanel()
  }

  override fun onResume() {
    PrivacyDetectionHooks.onActivityResume(this)
    ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.player.DouyinCutPlayerActivity", "onResume", true)
    super.onResume()
    ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.player.DouyinCutPlayerActivity", "onResume", false)
  }

  override fun onSaveInstanceState(outState: Bundle) {
    PrivacyDetectionHooks.onActivitySaveState(this, outState)
    super.onSaveInstanceState(outState)
  }

  override fun onStart() {
    PrivacyDetectionHooks.onActivityStart(this)
    super.onStart()
  }

  override fun onStop() {
    PrivacyDetectionHooks.onActivityStop(this)
    // Stopping goes through PreDrawDispatcher, which runs the parent's onStop and then forces a
    // pre-draw pass.
    PreDrawDispatcher.dispatchPreDraw(this)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    ActivityAgent.onTrace("com.ss.android.ugc.cut_ui_impl.player.DouyinCutPlayerActivity", "onWindowFocusChanged", true)
    super.onWindowFocusChanged(hasFocus)
  }
}
