/*
 * Runs the moment template editor: it reads the moment and short-video context from the launching
 * intent, works with three child scenes (video, media list, prepare) and reacts to state from two
 * view models. Loading is a chain of prepare-state subscriptions: epTemplate fetches template
 * info, templateItem builds the cut source and prepares the template, templateContent merges media
 * and starts compression, and compressDone builds the TemplateSource and starts playback. The
 * first rendered frame shows the function bar and marks the template loaded. Slot edits are
 * tracked in modifiedItems so they can be restored, and a finished compile passes the video path
 * to the edit or publish screen. Most methods first call PatchProxy and return its result when it
 * reports the call as supported.
 */
package com.ss.android.ugc.aweme.tools.moment

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.everphoto.moment.model.MomentInfo
import cn.everphoto.template.model.EpTemplate
import com.bytedance.ies.abmock.ABMockManager
import com.bytedance.ies.dmt.ui.dialog.DmtDialog
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.group.ScenePlaceHolderView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.AnalyticsLogger
import com.ss.android.ugc.aweme.moments.settings.SupportMoments
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.Challenge2
import com.ss.android.ugc.aweme.shortvideo.EventParamsBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextSetters
import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.view.CutProgressDialog
import com.ss.android.ugc.aweme.shortvideo.edit.VEVideoPublishEditActivity
import com.ss.android.ugc.aweme.bt.dialog.ToastHelper
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import com.ss.android.ugc.aweme.tools.moment.cutsame.EditTracker
import com.ss.android.ugc.aweme.tools.moment.cutsame.MediaItemUtils
import com.ss.android.ugc.aweme.tools.mvtemplate.cutsame.CutSameManager2
import com.ss.android.ugc.aweme.tools.transform.Stage
import com.ss.android.ugc.aweme.tools.transform.ExtraTransforms
import com.ss.android.ugc.aweme.ui.setDebounceOnClickListener
import com.ss.android.ugc.cut_android.TemplatePlayer
import com.ss.android.ugc.cut_android.TemplateSource
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.CutResultData
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.CutSourceType
import com.ss.android.ugc.cut_ui.MediaItem
import java.io.Serializable
import java.lang.ref.WeakReference

class MomentRootScene : GroupScene(), BaseJediView {
  /**
   * Each get...() method below follows the same pattern: the PatchProxy result when supported,
   * otherwise the Lazy value, which is created on first access and reused afterwards.
   */
  fun getPrepareViewModel(): MomentPrepareViewModel {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195134)
    return (if (result.isSupported) result.result else prepareViewModel.value) as MomentPrepareViewModel
  }
  /**
   * Resolved through a with the same tag string the prepare placeholder receives in a(view,
   * savedInstanceState). A null result throws at the !!, and a scene of another type throws at the
   * cast.
   */
  private val prepareScene: Lazy<MomentPrepareScene> = lazy {
    val scene: Scene? = a("MomentPrepareScene")
    scene!! as MomentPrepareScene
  }
  /**
   * Becomes true on clickMediaPanelEntrance and false again on closePanel.
   */
  @JvmField var lightBackground: Boolean = false
  /**
   * Set only by finishScene. compressDone checks it and returns early, so playback is not started
   * while the scene is exiting.
   */
  @JvmField var isExiting: Boolean = false
  /**
   * The one dialog shared by compile start, progress updates, failure and success.
   */
  private val progressDialogLazy: Lazy<CutProgressDialog> = lazy { CutProgressDialog(requireSceneContext()) }
  /**
   * Stays false until the first frame renders. While it is false, handleBackPress finishes
   * immediately; once it is true, the exit dialog is shown instead.
   */
  @JvmField var templateLoaded: Boolean = false
  /**
   * NONE skips locking, so the first access must not race across threads.
   */
  private val prepareViewModel: Lazy<MomentPrepareViewModel> = lazy(LazyThreadSafetyMode.NONE) {
    JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(MomentPrepareViewModel::class.java)
  }
  /**
   * Empty until epTemplate arrives, so any status reported before then carries an empty
   * template_id.
   */
  @JvmField var templateId: String = ""
  /**
   * Created only when the intent carries a ShortVideoContext. Every call on it goes through ?., so
   * reporting is simply skipped when it is null.
   */
  @JvmField var momentTracker: EditTracker? = null
  @JvmField var templateInfo: EpTemplate? = null
  private val viewModel: Lazy<MomentViewModel> = lazy(LazyThreadSafetyMode.NONE) {
    JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this)).get(MomentViewModel::class.java)
  }
  /**
   * Set by the templateItem step. compressDone and that step dereference it with !!, so it must
   * exist before compression finishes.
   */
  @JvmField var cutSource: CutSource? = null
  @JvmField var cutSameMvInfo: MvItem? = null
  @JvmField var templatePlayer: TemplatePlayer? = null
  @JvmField var challenge: Challenge2? = null
  private val mediaListSceneLazy: Lazy<MomentMediaListScene> = lazy {
    val scene: Scene? = a("MomentMediaListScene")
    scene!! as MomentMediaListScene
  }
  /**
   * Replaced as a whole in the templateContent step, then updated in place by replaceMediaItem for
   * each edited slot.
   */
  @JvmField var mediaList: MutableList<MediaItem> = ArrayList()
  @JvmField var md5: String = ""
  lateinit var rootView: ViewGroup
  /**
   * Set when playback starts. Whichever comes first, the first frame or a play failure, reports
   * the status and clears it, so each load yields at most one preview status.
   */
  @JvmField var previewStartTime: Long? = null
  private var shortVideoContext: ShortVideoContext? = null
  /**
   * Maps a slot index to the item that slot held before its first edit. It is emptied both by a
   * restore from saveDialog and by the discard listener in showFuncLayout.
   */
  @JvmField var modifiedItems: HashMap<Int, MediaItem> = HashMap()
  lateinit var funcLayout: MomentFuncLayout
  lateinit var textEditManager: MomentTemplatePanel
  /**
   * Unlike the other two child scenes, this one is constructed here and handed to a with a
   * container id and its tag.
   */
  private val videoScene: Lazy<MomentVideoScene> = lazy {
    MomentVideoScene().also {
      a(2131170531, it, "MomentVideoScene")
    }
  }
  lateinit var backBtn: View
  @JvmField var templateSource: TemplateSource? = null
  lateinit var authorInfoLayout: TemplateAuthorInfoLayout
  @JvmField var momentInfo: MomentInfo? = null
  /**
   * Text metadata from the templateContent step. It feeds createTemplateSource and the loop in
   * buildPublishIntent.
   */
  @JvmField var textList: MutableList<CompressResultMeta> = ArrayList()
  /**
   * Shown by handleBackPress once the template has loaded. The negative button has no listener and
   * only closes the dialog.
   */
  private val exitDialog: Lazy<Dialog> = lazy {
    DmtDialog.Builder(requireSceneContext()).setTitle(null as String?).setMessage(2131573179)
        .setNegativeButton(2131561582, null)
        .setPositiveButton(2131561583, DialogInterface.OnClickListener { _, _ -> l_3?.finish() })
        .build().create()
  }
  /**
   * Opened by the second listener passed to funcLayout in showFuncLayout.
   */
  internal val saveDialog: Lazy<Dialog> = lazy {
    DmtDialog.Builder(requireSceneContext()).setTitle(null as String?).setMessage(2131561912)
        .setNegativeButton(2131561582, null)
        .setPositiveButton(2131561583, DialogInterface.OnClickListener { _, _ ->
          // Puts the original items of every edited slot back
          val list = modifiedItems.values.toList()
          // The originals go to both child scenes and into mediaList, so all three hold the same
          // items after the restore.
          getMediaListScene().updateItems(list)
          getVideoScene().replaceItems(list)
          for (item in list) {
            MediaItemUtils.replaceMediaItem(mediaList, item)
          }
          // Emptied after the restore, so the next edit of any slot records a fresh original.
          modifiedItems.clear()
          funcLayout.setEditMode(false)
          getViewModel().endEdit()
          momentTracker?.markModified(true)
        })
        .build().create()
  }
  /**
   * Reached only from handleBackPress before the template has loaded. isExiting is set before
   * release so that a later compressDone does nothing.
   */
  private fun finishScene() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195146).isSupported) return
    this.isExiting = true
    getPrepareViewModel().release()
    l_3?.finish()
  }
  private fun getExitDialog(): Dialog {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195161)
    return (if (result.isSupported) result.result else exitDialog.value) as Dialog
  }
  /**
   * Checks in order. Open text edits are cleared first. Otherwise, if the template has not loaded,
   * the scene finishes and false is returned. Otherwise the exit dialog is shown. For example, a
   * press with edited text only clears the edits, even before loading is done. The back button
   * listener ignores the return value.
   */
  fun handleBackPress(): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195139)
    if (result.isSupported) return result.result as Boolean
    return if (textEditManager.isEdited()) {
      textEditManager.clearEdits()
      true
    } else if (!this.templateLoaded) {
      finishScene()
      false
    } else {
      getExitDialog().show()
      true
    }
  }
  /**
   * Runs the base behaviour, then destroys textEditManager. That field is lateinit, so reaching
   * here before initTextEditManager has run would throw.
   */
  override fun D() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195128).isSupported) return
    super.D()
    textEditManager.destroy()
  }
  /**
   * The order matters. prepareData must create momentTracker before initScenes marks the enter
   * time and before initTextEditManager attaches it as reporter. initTextEditManager also needs
   * rootView, which b sets.
   */
  override fun e(savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 195113).isSupported) return
    super.e(savedInstanceState)
    prepareData()
    initScenes()
    bindViewModel()
    initTextEditManager()
  }
  /**
   * Runs the base behaviour and then releases the text panel.
   */
  override fun s() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195130).isSupported) return
    super.s()
    textEditManager.release()
  }
  fun getProgressDialog(): CutProgressDialog {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195159)
    return (if (result.isSupported) result.result else progressDialogLazy.value) as CutProgressDialog
  }
  fun getPrepareScene(): MomentPrepareScene {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195135)
    return (if (result.isSupported) result.result else prepareScene.value) as MomentPrepareScene
  }
  fun getMediaListScene(): MomentMediaListScene {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195162)
    return (if (result.isSupported) result.result else mediaListSceneLazy.value) as MomentMediaListScene
  }
  fun getVideoScene(): MomentVideoScene {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195145)
    return (if (result.isSupported) result.result else videoScene.value) as MomentVideoScene
  }
  fun getViewModel(): MomentViewModel {
    val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195119)
    return (if (result.isSupported) result.result else viewModel.value) as MomentViewModel
  }
  /**
   * A moment_info extra of another type becomes null through as?. The media list reporter is
   * assigned even when momentTracker is null.
   */
  private fun prepareData() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195150).isSupported) return
    val intent = requireActivity().intent
    this.momentInfo = intent.getSerializableExtra("moment_info") as? MomentInfo
    this.shortVideoContext = intent.getParcelableExtra<ShortVideoContext>("key_short_video_context")
    val context = this.shortVideoContext
    if (context != null) {
      this.momentTracker = EditTracker(WeakReference(context))
    }
    getMediaListScene().reporter = this.momentTracker
  }
  /**
   * Each subscription only updates this scene's fields and views. None of them return values, so
   * their effects depend on the order in which the view models emit state.
   */
  private fun bindViewModel() {
    getViewModel().selectNonNullSubscribe(MomentState::onFirstFrameRendered) {
      showFuncLayout()
      c(getPrepareScene())
      cutSameMvInfo?.extra?.author?.let { user ->
        authorInfoLayout.visibility = View.VISIBLE
        authorInfoLayout.setTemplateAuthorInfo(user)
      }
      // From here on, back presses show the exit dialog instead of finishing.
      templateLoaded = true
      templateSource?.let { source ->
        textEditManager.setTextSegments(source.textSegments)
        MediaItemUtils.applyTemplateCrops(mediaList, source)
      }
      momentTracker?.reportEnterPreview()
      // For example, a start at uptime 10000 and a first frame at 11500 report status 0 with a
      // duration of 1500 ms.
      previewStartTime?.let { startTime ->
        AnalyticsLogger.monitorStatus("moment_preview_error_state", 0,
            EventParamsBuilder.newBuilder().appendParam("duration", SystemClock.uptimeMillis() - startTime)
                .appendParam("template_id", templateId).build())
        previewStartTime = null
      }
    }
    // A failure reports status 1 with the error code, but only if the preview start has not been
    // reported yet. The prepare view model shows the error in every case.
    getViewModel().subscribeEvent(MomentState::onPlayFailed) {
      previewStartTime?.let { startTime ->
        AnalyticsLogger.monitorStatus("moment_preview_error_state", 1,
            EventParamsBuilder.newBuilder().appendParam("error_code", it.toString())
                .appendParam("template_id", templateId).build())
        previewStartTime = null
      }
      getPrepareViewModel().showError("preview failed")
    }
    // The dialog is reset to 0 and shown before compile is requested, so progress events update an
    // open dialog.
    getViewModel().subscribeMultiEvent(MomentState::startCompileEvent) {
      showProgressDialog()
      getVideoScene().compile()
    }
    getViewModel().subscribeEvent(MomentState::compileProgress) { progress ->
      getProgressDialog().setProgress(progress)
    }
    // Failure dismisses the dialog, shows a toast and reports status 1 with the message.
    getViewModel().selectNonNullSubscribe(MomentState::compileFail) { message ->
      getProgressDialog().dismiss()
      ToastHelper.showToast(requireSceneContext(), 2131565385)
      AnalyticsLogger.monitorStatus("moment_compile_error_state", 1,
          EventParamsBuilder.newBuilder().appendParam("msg", message).appendParam("template_id", templateId).build())
    }
    // Opening the media panel switches the root and the player to one shared color and hides the
    // back button and the author info.
    getViewModel().subscribeMultiEvent(MomentState::clickMediaPanelEntrance) {
      val color = ContextCompat.getColor(requireSceneContext(), 2131626104)
      rootView.setBackgroundColor(color)
      getVideoScene().setPlayerBackgroundColor(color)
      lightBackground = true
      backBtn.visibility = View.GONE
      authorInfoLayout.visibility = View.GONE
    }
    getViewModel().subscribeMultiEvent(MomentState::closePanel) {
      rootView.setBackgroundColor(-16777216)
      getVideoScene().setPlayerBackgroundColor(-16777216)
      lightBackground = false
      funcLayout.setEditMode(false)
      backBtn.visibility = View.VISIBLE
      // The author info comes back only if the layout has author info, so a template without an
      // author stays hidden.
      if (authorInfoLayout.hasAuthorInfo) {
        authorInfoLayout.visibility = View.VISIBLE
      }
    }
    // Forwards to onBackPressed on l_3, when l_3 is not null.
    getViewModel().subscribeEvent(MomentState::clickBack) {
      l_3?.onBackPressed()
    }
    // The success status 0 is reported after the hand-off to the next screen has started.
    getViewModel().selectNonNullSubscribe(MomentState::compileDown) { videoPath ->
      onCompileSuccess(videoPath)
      AnalyticsLogger.monitorStatus("moment_compile_error_state", 0,
          EventParamsBuilder.newBuilder().appendParam("template_id", templateId).build())
    }
    getViewModel().subscribeMultiEvent(MomentState::updateItem) { item ->
      val pair = MediaItemUtils.replaceMediaItem(mediaList, item)
      // A null result from replaceMediaItem records nothing. Otherwise the slot keeps its first
      // original: if slot 2 goes from A to B to C, the map still holds 2 → A, and a restore
      // returns A.
      if (pair != null) {
        val index = pair.first
        // Only the item from before the first change of a slot is kept
        if (!modifiedItems.containsKey(index)) {
          modifiedItems[index] = pair.second
        }
      }
    }
    // Closes the text panel, leaves edit mode and reports event 1010.
    getViewModel().subscribeMultiEvent(MomentState::clickTextEdit) {
      textEditManager.closeEditPanel()
      funcLayout.setEditMode(false)
      momentTracker?.reportEvent(1010)
    }
    // First step of the loading chain. It stores the template that templateContent later reads
    // through templateInfo!!.
    getPrepareViewModel().selectNonNullSubscribe(MomentPrepareState::epTemplate) { template ->
      templateInfo = template
      templateId = template.templateId.toString()
      getPrepareViewModel().fetchTemplateInfo(requireSceneContext(), templateId)
      momentTracker?.setTemplateInfo(momentInfo?.effectId, templateId)
    }
    // Second step. It prepares the template with the cut source built from the item's template
    // url.
    getPrepareViewModel().selectNonNullSubscribe(MomentPrepareState::templateItem) { item ->
      cutSameMvInfo = item
      val templateUrl = cutSameMvInfo?.extra?.templateUrl ?: ""
      // A missing template data (extra) or md5 throws. The zip url and zip md5 fall back to an empty string
      // instead.
      md5 = cutSameMvInfo?.extra?.md5!!
      cutSource = CutSource(templateUrl, CutSourceType.URL)
      getPrepareViewModel().setCutSource(cutSource!!)
      val zipMd5 = cutSameMvInfo?.extra?.md5 ?: ""
      getPrepareViewModel().prepareTemplate(requireSceneContext(), cutSource!!, zipMd5)
    }
    // Third step. pair.first holds media merged with the template's segment info, and pair.second
    // holds the texts. templateInfo must already be set by epTemplate, or the !! throws.
    getPrepareViewModel().selectNonNullSubscribe(MomentPrepareState::templateContent) { pair ->
      mediaList = MediaItemUtils.mergeOriginInfo(templateInfo!!.segmentInfoS, pair.first)
      getPrepareViewModel().compressMedia(requireSceneContext(), mediaList)
      textList = pair.second.toMutableList()
    }
    // Last step. It builds the TemplateSource from the current media, texts, cut source and md5,
    // then starts playback and the preview timer.
    getPrepareViewModel().subscribeEvent(MomentPrepareState::compressDone) {
      if (isExiting) return@subscribeEvent
      val currentMediaList = mediaList
      val currentTextList = textList
      val source = cutSource!!
      // Throws ClassCastException if l_3 is not a FragmentActivity.
      val activity = l_3 as FragmentActivity
      templateSource = MediaItemUtils.createTemplateSource(currentMediaList, currentTextList, source, activity, md5)
      playTemplate(templateSource!!)
      previewStartTime = SystemClock.uptimeMillis()
      // The media list scene gets a copy, so later replaceMediaItem calls on mediaList do not change
      // its list in place.
      getMediaListScene().setMediaList(mediaList.toList())
    }
    getPrepareViewModel().selectNonNullSubscribe(MomentPrepareState::challenge) {
      challenge = it
    }
  }
  /**
   * Passes each child scene to d. The enter time is marked only when a tracker exists.
   */
  private fun initScenes() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195157).isSupported) return
    d(getVideoScene())
    d(getMediaListScene())
    d(getPrepareScene())
    this.momentTracker?.markEnterTime()
  }
  /**
   * The listeners, in order: compile; open the restore dialog; discard the edit state, which
   * clears the recorded originals but keeps the edited items in mediaList; open the media list;
   * compile again.
   */
  private fun showFuncLayout() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195160).isSupported) return
    funcLayout.visibility = View.VISIBLE
    funcLayout.setListeners(
        { getViewModel().startCompile() },
        { saveDialog.value.show() },
        {
          modifiedItems.clear()
          funcLayout.setEditMode(false)
          getViewModel().endEdit()
        },
        { getViewModel().openMediaList() },
        { getViewModel().startCompile() })
  }
  /**
   * Progress is reset before showing, so a second compile does not start from the last value.
   */
  private fun showProgressDialog() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195109).isSupported) return
    getProgressDialog().setProgress(0)
    getProgressDialog().show()
  }
  /**
   * Clearing templatePlayer makes the next playTemplate create a new player and bind it to
   * textEditManager. Only a flag value of exactly 2 takes the publish path; any other value takes
   * startEdit.
   */
  private fun onCompileSuccess(videoPath: String) {
    if (PatchProxy.proxy(arrayOf<Any?>(videoPath), this, changeQuickRedirect, false, 195149).isSupported) return
    templatePlayer = null
    if (ABMockManager.getInstance().getIntValue(SupportMoments::class.java, true, "support_moments", 31744, 0) == 2) {
      startPublishEdit(videoPath)
    } else {
      startEdit(videoPath)
    }
  }
  /**
   * Uses request code 1002, the same code startEdit uses.
   */
  private fun startPublishEdit(videoPath: String) {
    if (PatchProxy.proxy(arrayOf<Any?>(videoPath), this, changeQuickRedirect, false, 195123).isSupported) return
    getProgressDialog().dismiss()
    l_3?.startActivityForResult(buildPublishIntent(videoPath), 1002)
  }
  /**
   * Copies the extras of the publish intent into a new intent, creates a session from it, forwards
   * extras from the EDIT stage to the PUBLISH stage, and passes the session as "args".
   */
  private fun startEdit(videoPath: String) {
    if (PatchProxy.proxy(arrayOf<Any?>(videoPath), this, changeQuickRedirect, false, 195112).isSupported) return
    getProgressDialog().dismiss()
    val intent = Intent()
    val publishIntent = buildPublishIntent(videoPath)
    // If buildPublishIntent returns null, the session is created from an intent with no extras.
    if (publishIntent != null) {
      intent.putExtras(publishIntent.extras)
    }
    val model = VEVideoPublishEditActivity.createSession(intent)
    model.setNewVersion(AppServices.get().getEditConfig().getNewVersion())
    model.setStickPointType(0)
    ExtraTransforms.forwardExtras(ShortVideoContextSetters.baseGetter(model), ShortVideoContextSetters.baseSetter(model),
        Stage.EDIT, Stage.PUBLISH)
    intent.putExtra("args", model as Serializable)
    VEVideoPublishEditActivity.start(requireActivity(), intent, 1002)
  }
  /**
   * Text changes go to the video scene by segment index, and closing the panel leaves edit mode.
   * rootView must already be set by b.
   */
  private fun initTextEditManager() {
    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 195142).isSupported) return
    val activity = l_3 as FragmentActivity
    val manager = MomentTemplatePanel(activity, rootView)
    manager.setOnTextChangeListener { index: Int, text: String ->
      getVideoScene().updateText(index, text)
    }
    manager.setOnPanelCloseListener {
      funcLayout.setEditMode(false)
    }
    momentTracker?.let {
      manager.setReporter(it)
    }
    textEditManager = manager
  }
  /**
   * An existing player is reused. Only a newly created player is bound to textEditManager before
   * the video scene loads the template.
   */
  fun playTemplate(templateSource: TemplateSource) {
    if (PatchProxy.proxy(arrayOf<Any?>(templateSource), this, changeQuickRedirect, false, 195155).isSupported) return
    if (this.templatePlayer == null) {
      this.templatePlayer = TemplatePlayer()
      textEditManager.setPlayer(this.templatePlayer!!)
    }
    getVideoScene().loadTemplate(templateSource, this.templatePlayer!!)
  }
  /**
   * Combines the compiled path, the panel's original and current texts and a copy of mediaList
   * into CutResultData. It adds the moment ids and the challenge, as a one-element list, to the
   * intent. If buildCutSameIntent returns null, every step is skipped and null is returned.
   */
  internal fun buildPublishIntent(videoPath: String): Intent? {
    val result = PatchProxy.proxy(arrayOf<Any?>(videoPath), this, changeQuickRedirect, false, 195156)
    if (result.isSupported) return result.result as Intent?
    val compressedPaths = ArrayList<Any?>()
    for (text in this.textList) {
      compressedPaths.add(text.text)
    }
    var data = CutResultData(videoPath, "0")
    data = data.copy(originTextList = textEditManager.getTextList())
    data = data.copy(lastTextList = textEditManager.getTextBoxList()).copy(editMediaItemList = ArrayList(this.mediaList))
    val intent = CutSameManager2.buildCutSameIntent(requireSceneContext(), data, this.cutSameMvInfo, this.shortVideoContext)
    intent?.removeExtra("av_upload_struct")
    val info = this.momentInfo
    if (info != null) {
      intent?.putExtra("moment_id", info.effectId)
      intent?.putExtra("local_moment_id", info.id)
    }
    val currentChallenge = this.challenge
    if (currentChallenge != null && intent != null) {
      intent.putExtra("challenge", arrayListOf(currentChallenge) as Serializable)
    }
    intent?.setClass(requireSceneContext(), VEVideoPublishEditActivity::class.java)
    return intent
  }
  /**
   * Inflates the layout and stores it in rootView, which the text panel and the background color
   * changes rely on.
   */
  override fun b(
    inflater: LayoutInflater,
    container: ViewGroup,
    savedInstanceState: Bundle?
  ): ViewGroup {
    val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect,
        false, 195111)
    if (result.isSupported) return result.result as ViewGroup
    rootView = inflater.inflate(2131692264, container, false) as ViewGroup
    return rootView
  }
  /**
   * The placeholder tags match the strings the prepareScene and mediaListSceneLazy lazies pass to
   * a. The lateinit views are assigned here, before any subscription touches them.
   */
  override fun a(view: View, savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 195118).isSupported) return
    super.a(view, savedInstanceState)
    val mediaListHolder = requireViewById<ScenePlaceHolderView>(2131173781)
    mediaListHolder.setSceneName(MomentMediaListScene::class.java.name)
    mediaListHolder.setSceneTag("MomentMediaListScene")
    val prepareHolder = requireViewById<ScenePlaceHolderView>(2131173780)
    prepareHolder.setSceneName(MomentPrepareScene::class.java.name)
    prepareHolder.setSceneTag("MomentPrepareScene")
    this.funcLayout = requireViewById(2131168572)
    this.backBtn = requireViewById(2131165899)
    this.backBtn.setDebounceOnClickListener { handleBackPress() }
    this.authorInfoLayout = requireViewById(2131170931)
  }

  /**
   * Passed to every PatchProxy.proxy call in this class.
   */
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
