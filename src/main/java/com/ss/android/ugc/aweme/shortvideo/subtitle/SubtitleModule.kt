package com.ss.android.ugc.aweme.shortvideo.subtitle

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.ss.android.ugc.aweme.editSticker.text.font.EditStickerFontStyleManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import bolts.CancellationTokenSource
import bolts.Task
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.google.common.util.concurrent.MoreExecutors
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.port.`in`.VideoCreationApi
import com.ss.android.ugc.aweme.editSticker.model.InfoSticker
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel
import com.ss.android.ugc.aweme.shortvideo.LocalVideoCreation
import com.ss.android.ugc.aweme.shortvideo.edit.EditSession
import com.ss.android.ugc.aweme.shortvideo.edit.infosticker.InfoStickerHelper
import com.ss.android.ugc.aweme.shortvideo.thumb.CoverLayoutSink
import com.ss.android.ugc.aweme.story.shootvideo.ui.keyboard.KeyboardObserver
import dmt.av.video.EditorState
import java.util.AbstractMap

/**
 * The subtitle panel of the video editor. It keeps the recognised subtitle list (the copy taken when
 * the panel opened, so edits can be discarded), the edits on it (text, delete with the span merged
 * into the previous line), the panel's views and what of them shows (loading, retry, empty, list,
 * edit list), and follows the preview's position: while the preview plays the line under the play
 * position is selected, and a selected line seeks the preview to its start.
 * The members are those that the panel's listeners call; their names and types are read from those
 * callers (README, shortvideo-edit). As a scene (gamora's EditSubtitleScene) its view is a plain frame.
 * Saved, the subtitles become the edit's (EditSession.subtitleData).
 */
open class SubtitleModule() : Scene() {

    /** The info-sticker helper of the edit page the panel is opened on (gamora's subtitle scene). */
    var infoStickerHelper: InfoStickerHelper? = null

    constructor(infoStickerHelper: InfoStickerHelper) : this() {
        this.infoStickerHelper = infoStickerHelper
    }

    // ---- state ----
    /** The page's activity, as a lifecycle owner (the scene's own getActivity is the plain one). */
    @get:JvmName("getHostActivity") @set:JvmName("setHostActivity")
    lateinit var activity: FragmentActivity
    lateinit var editModel: EditSession
    val model: EditSession get() = editModel
    val mSubtitleSticker: EditSession get() = editModel
    val eventContext: EditSession get() = editModel
    val mContext: Context get() = activity

    /** The subtitle list as it stands now, and as it stood when the panel opened. */
    val subtitleItems = ArrayList<SubtitleItem>()
    val subtitles: List<SubtitleItem> get() = subtitleItems
    private val originalItems = ArrayList<SubtitleItem>()
    val isModified: Boolean get() = subtitleItems != originalItems

    var videoPath: String? = null
    var mMixedVideoPath: String? = null
    var mVideoDuration: Int = 0
    var api: SubtitleApiV2? = null
    /** The server's upload settings for this video; without them no upload is made. */
    var creation: LocalVideoCreation? = null
    val loadingController = LoadingController()
    var retryCount = 2
    var isSelecting = false
    var mIsPlaying = false
    var mIsDeleteMode = false
    var mKeyboardShown = false
    private var loaded = false
    private val afterLoad = ArrayList<() -> Unit>()

    /** The preview's play position in ms, set by the host that plays the preview. */
    var playPosition: () -> Long = { 0L }
    val mPreviewControlOpLiveData = MutableLiveData<EditorState>()
    val mCurrentPositionSource = PositionSource()
    val mSafeHandler = Handler(Looper.getMainLooper())
    /** Runs the loading label's percentage on while recognition goes on. */
    val animator: ValueAnimator by lazy { ValueAnimator.ofFloat(0f, 1f).setDuration(TIMEOUT_MS).also { it.addUpdateListener(ProgressUpdateListener(it, this)) } }
    private val progressHandler = Handler(Looper.getMainLooper())
    private val timeoutHandler = Handler(Looper.getMainLooper())
    var mPlayRunnable: Runnable? = null
    var mScrollRunnable: Runnable? = null

    // ---- views ----
    private lateinit var rootLayout: FrameLayout
    internal lateinit var contentLayout: LinearLayout
    private lateinit var bottomLayout: LinearLayout
    private lateinit var tipLayout: TextView
    private lateinit var editLayout: LinearLayout
    private lateinit var retryView: TextView
    private lateinit var editText: EditText
    lateinit var mLoadingProgress: TextView
    lateinit var mSubtitleRecyclerView: RecyclerView
    lateinit var mSubtitleLayoutManager: LinearLayoutManager
    lateinit var mEditRecyclerView: RecyclerView
    lateinit var mSubtitleAdapter: SubtitleAdapter
    lateinit var mEditAdapter: EditAdapter
    lateinit var styleView: StyleView
    val scrollHelper = ScrollHelper()
    var mSpaceItemDecoration: SpaceItemDecoration? = null

    // ---- the panel's buttons (SubtitleClickListener) and the style panel ----
    lateinit var cancelView: View
    lateinit var saveView: View
    lateinit var ivFont: View
    lateinit var ivDelete: View
    lateinit var ivEdit: View
    /** The style panel: its cancel (2131166449) and confirm (2131174806) buttons. */
    lateinit var editTypeView: LinearLayout
    lateinit var invisibleEditText: SubtitleStyleEditText
    lateinit var styleViewModel: SubtitleStyleViewModel
    lateinit var editViewModel: SubtitleEditViewModel
    /** The style as the panel opened, told apart from the model's on cancel. */
    lateinit var infoStickerModelTmp: InfoStickerModel
    /** A task waiting to run after the panel's work; dropped on save. */
    var pendingTask: Runnable? = null
    val editContext = EditContext()
    val tipsHandler: Handler get() = mSafeHandler
    val textStickerInputLayout: StyleView get() = styleView
    val subtitleLayout: View get() = bottomLayout
    val subtitleAdapter: SubtitleAdapter get() = mSubtitleAdapter
    /** The recognition is running. */
    val isProcessing: Boolean get() = animator.isRunning

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    /** Shows or hides this scene through its parent scene. */
    fun setVisible(visible: Boolean) {
        val parent = parentScene as? GroupScene ?: return
        if (visible) parent.show(this) else parent.hide(this)
    }

    fun hasUnsavedChanges(): Boolean = isModified

    fun createEventReporter(): EventMapBuilder = eventBuilder()

    /** Ends the editing of a line: the edit list closes. */
    fun clearEditing() {
        editLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
    }

    /** Opens line [position]'s text for editing ([edit]), else only selects it. */
    fun selectSubtitle(position: Int, edit: Boolean) {
        selectItem(position, false)
        if (edit) editItem(mSubtitleAdapter.listData[position], position)
    }

    /** The style panel's buttons close it. */
    fun selectItem(helper: SubtitleSlideHelper) = helper.hide()

    /** The lines being edited and the text editor that edits them. */
    inner class EditContext {
        val items: ArrayList<SubtitleItem> get() = mEditAdapter.listData
        val editor = TextEditor()
    }

    inner class TextEditor {
        fun release() = hideKeyboard()
    }

    fun getContentLayout(): View = contentLayout
    fun getBottomLayout(): View = bottomLayout
    fun getTipLayout(): View = tipLayout
    fun getSubtitleRecyclerView(): RecyclerView = mSubtitleRecyclerView
    fun getRecyclerView(): RecyclerView = mSubtitleRecyclerView
    fun requireContext(): Context = activity

    /**
     * Builds the panel in [container] for the edited video of [session]; the subtitles are then
     * requested from [subtitleApi] for the video at [path].
     */
    fun attach(host: FragmentActivity, session: EditSession, container: ViewGroup, path: String?, durationMs: Int, subtitleApi: SubtitleApiV2?) {
        activity = host
        editModel = session
        videoPath = path
        mVideoDuration = durationMs
        api = subtitleApi
        rootLayout = FrameLayout(host)
        contentLayout = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL }
        mLoadingProgress = TextView(host)
        retryView = TextView(host).apply { text = "Retry"; visibility = View.GONE }
        tipLayout = TextView(host).apply { visibility = View.INVISIBLE }
        mSubtitleLayoutManager = LinearLayoutManager(host)
        mSubtitleAdapter = SubtitleAdapter()
        mSubtitleRecyclerView = RecyclerView(host).apply { layoutManager = mSubtitleLayoutManager }
        scrollHelper.snapHelper.attachToRecyclerView(mSubtitleRecyclerView)
        mSubtitleRecyclerView.addOnScrollListener(ScrollStateListener(this))
        styleView = StyleView(host)
        bottomLayout = LinearLayout(host)
        bottomLayout.addView(styleView)
        contentLayout.addView(mLoadingProgress)
        contentLayout.addView(retryView)
        contentLayout.addView(mSubtitleRecyclerView)
        contentLayout.addView(bottomLayout)
        mEditAdapter = EditAdapter()
        mEditRecyclerView = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); adapter = mEditAdapter }
        editText = EditText(host)
        editLayout = LinearLayout(host).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        editLayout.addView(editText)
        editLayout.addView(mEditRecyclerView)
        rootLayout.addView(contentLayout)
        rootLayout.addView(editLayout)
        rootLayout.addView(tipLayout)
        val sticker = session.infoStickerModel ?: InfoStickerModel(null).also { session.infoStickerModel = it }
        infoStickerModelTmp = InfoStickerModel(sticker.infoStickerDraftDir).apply {
            stickers = ArrayList(sticker.stickers); mAlign = sticker.mAlign; mBgMode = sticker.mBgMode
            mColor = sticker.mColor; mFontType = sticker.mFontType
        }
        invisibleEditText = SubtitleStyleEditText(host).apply {
            visibility = View.GONE; bgColorMode = sticker.mBgMode; bgColor = sticker.mColor; align = sticker.mAlign
            typeface = EditStickerFontStyleManager.getInstance().getTypeface(sticker.mFontType)
        }
        styleViewModel = SubtitleStyleViewModel()
        editViewModel = ViewModelProvider(host).get(SubtitleEditViewModel::class.java)
        editTypeView = LinearLayout(host).apply { visibility = View.GONE }
        editTypeView.addView(TextView(host).apply { id = 2131166449; setText(R.string.subtitle_style_cancel) })
        editTypeView.addView(TextView(host).apply { id = 2131174806; setText(R.string.subtitle_style_confirm) })
        val clicks = SubtitleClickListener(this)
        val buttons = LinearLayout(host)
        cancelView = TextView(host).apply { setText(R.string.subtitle_cancel) }
        saveView = TextView(host).apply { setText(R.string.subtitle_save) }
        ivFont = TextView(host).apply { setText(R.string.subtitle_font) }
        ivDelete = TextView(host).apply { setText(R.string.subtitle_delete) }
        ivEdit = TextView(host).apply { setText(R.string.subtitle_edit) }
        for (button in listOf(cancelView, ivFont, ivEdit, ivDelete, saveView)) {
            button.setOnClickListener(clicks)
            buttons.addView(button)
        }
        bottomLayout.addView(buttons)
        rootLayout.addView(invisibleEditText)
        rootLayout.addView(editTypeView)
        container.addView(rootLayout)
        mPreviewControlOpLiveData.observe(host, PreviewControlOpObserver(this))
        // Saved, the subtitles as they stand are the edit's.
        editViewModel.saveState.observe(host) { saved ->
            if (saved == true) editModel.subtitleData = ArrayList<Any>(subtitleItems)
        }
        KeyboardObserver(rootLayout, SpaceDecorationListener(this)).start()
        requestSubtitle()
    }

    // ---- loading and fetching ----

    /**
     * Asks the service for the subtitles of the video: under the URL of an earlier submit if there
     * is one, else the video is uploaded (with the upload settings the server gives first) and
     * submitted.
     */
    fun requestSubtitle() {
        val subtitleApi = api
        val upload = creation
        when {
            subtitleApi == null -> showRetry { onFetchError() }
            cachedSubtitleUrl.isNotEmpty() -> loadSubtitles(subtitleApi, cachedSubtitleUrl)
            upload != null && videoPath != null -> {
                showLoading()
                Task.forResult<Any?>(null).continueWith(SubtitleFetchContinuation(this, upload, subtitleApi, CancellationTokenSource().token))
            }
            videoPath != null -> fetchCreation()
            else -> showRetry { onFetchError() }
        }
    }

    /** Asks the server how to upload the video (VideoCreationApi), then for the subtitles; failing, the retry prompt shows. */
    fun fetchCreation() {
        showLoading()
        val answer = VideoCreationApi().create(null, LinkedHashMap())
        answer.addListener({
            val result = try {
                answer.get()
            } catch (e: Exception) {
                null
            }
            mSafeHandler.post {
                creation = result
                if (result != null) requestSubtitle() else showRetry { requestSubtitle() }
            }
        }, MoreExecutors.directExecutor())
    }

    fun loadSubtitles(subtitleApi: SubtitleApiV2, url: String) {
        showLoading()
        // One timeout at a time: a retry's query replaces the earlier query's.
        cancelTimeout()
        timeoutHandler.postDelayed(FallbackRunnable(this, null, subtitleApi), TIMEOUT_MS)
        subtitleApi.query(url).continueWith(QueryResultContinuation(this, subtitleApi, url), Task.UI_THREAD_EXECUTOR)
    }

    /** Queries [url] again after a pause, while retries are left; then the retry prompt shows. */
    fun retryWithApi(subtitleApi: SubtitleApiV2, url: String) {
        if (retryCount <= 0) {
            retryCount = 2
            showRetry { onFetchError() }
            return
        }
        retryCount--
        timeoutHandler.postDelayed({ loadSubtitles(subtitleApi, url) }, RETRY_DELAY_MS)
    }

    fun onFetchError() = requestSubtitle()

    fun onQueryError() = requestSubtitle()

    fun onRetry() = showRetry { requestSubtitle() }

    fun cancelTimeout() = timeoutHandler.removeCallbacksAndMessages(null)

    fun executeAction(action: () -> Unit) {
        mSafeHandler.post { action() }
    }

    fun runAfterLoad(action: () -> Unit) {
        if (loaded) action() else afterLoad.add(action)
    }

    fun onSubtitleLoaded() {
        loaded = true
        val pending = ArrayList(afterLoad)
        afterLoad.clear()
        pending.forEach { it() }
    }

    fun showLoading() {
        retryView.visibility = View.GONE
        mLoadingProgress.visibility = View.VISIBLE
        mLoadingProgress.text = activity.getString(R.string.loadout, 0)
        if (!animator.isStarted) animator.start()
    }

    fun hideLoading() {
        animator.cancel()
        mLoadingProgress.visibility = View.GONE
    }

    fun showRetry(action: () -> Unit) {
        hideLoading()
        retryView.visibility = View.VISIBLE
        retryView.setOnClickListener {
            retryView.visibility = View.GONE
            action()
        }
    }

    fun showEmptyState() {
        tipLayout.text = activity.getString(R.string.subtitle_empty)
        tipLayout.alpha = 1f
        tipLayout.translationY = 0f
        tipLayout.visibility = View.VISIBLE
        mSubtitleRecyclerView.visibility = View.GONE
    }

    /** The recognised list becomes both the current and the opened list. */
    fun showSubtitles(list: List<SubtitleItem>) {
        hideLoading()
        originalItems.clear()
        originalItems.addAll(list.map { it.copy() })
        subtitleItems.clear()
        subtitleItems.addAll(list.map { it.copy() })
        refreshSubtitleList()
        onSubtitleLoaded()
    }

    fun reportStatus(status: String, message: String?) {
        EventLogger.logEvent("subtitle_recognition_status", eventBuilder().appendParam("status", status).appendParam("error_msg", message ?: "").params)
    }

    fun logEvent(event: String, extra: String) {
        EventLogger.logEvent(event, eventBuilder().appendParam("extra", extra).params)
    }

    fun eventBuilder(): EventMapBuilder = EventMapBuilder.newBuilder().appendParam("is_subtitle", 1)

    // ---- the list and its edits ----

    fun refresh() = refreshPanel()

    fun refreshPanel() {
        refreshSubtitleList()
        val empty = subtitleItems.isEmpty()
        mSubtitleRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
    }

    fun refreshSubtitleList() {
        mSubtitleAdapter.setData(subtitleItems)
        if (mSubtitleRecyclerView.adapter == null) mSubtitleRecyclerView.adapter = mSubtitleAdapter
    }

    /** The adapter's list (after an edit or delete) becomes the current subtitles. */
    fun refreshSubtitles() {
        subtitleItems.clear()
        subtitleItems.addAll(mSubtitleAdapter.listData)
        updateSubtitleStyle()
    }

    fun updateSubtitles(list: ArrayList<*>) {
        subtitleItems.clear()
        list.filterIsInstanceTo(subtitleItems)
    }

    /** Writes the texts of the edit list into the subtitles of the same span. */
    fun applyEditedSubtitles(list: ArrayList<SubtitleItem>) {
        for (edited in list) {
            subtitleItems.firstOrNull { it.startTime == edited.startTime && it.endTime == edited.endTime }?.text = edited.text
        }
    }

    fun discardChanges() {
        subtitleItems.clear()
        subtitleItems.addAll(originalItems.map { it.copy() })
    }

    fun shouldRestore(): Boolean = originalItems.isNotEmpty()

    fun restoreSubtitles() {
        discardChanges()
        refreshSubtitleList()
    }

    fun clearSubtitles() {
        subtitleItems.clear()
        refreshSubtitleList()
    }

    open fun dismissPanel() {
        pausePreview()
        hideKeyboard()
        rootLayout.visibility = View.GONE
    }

    /** Shows the style of the edited video's stickers on the list and the style row. */
    fun updateSubtitleStyle() {
        val sticker = editModel.infoStickerModel ?: return
        styleView.updateStyle("", sticker.mBgMode, sticker.mColor, sticker.mAlign, sticker.mFontType, false)
        mSubtitleAdapter.notifyDataSetChanged()
    }

    // ---- selection and preview ----

    fun selectItem(item: SubtitleItem) {
        val position = mSubtitleAdapter.listData.indexOf(item)
        if (position != -1) selectItem(position, false)
    }

    /** Selects the line at [position] and seeks the preview to its start. */
    fun selectItem(position: Int, smooth: Boolean) {
        if (position !in mSubtitleAdapter.listData.indices) return
        mSubtitleAdapter.updateSelection(position)
        if (smooth) mSubtitleRecyclerView.smoothScrollToPosition(position) else mSubtitleLayoutManager.scrollToPosition(position)
        mPreviewControlOpLiveData.value = EditorState.seekTo(mCurrentPositionSource.getPosition(mSubtitleAdapter.listData[position].startTime))
    }

    fun selectPosition(index: Int, smooth: Boolean) {
        selectItem(index, smooth)
        isSelecting = false
    }

    fun pausePreview() {
        mPreviewControlOpLiveData.value = EditorState.pause()
    }

    fun resumePreview() {
        mPreviewControlOpLiveData.value = EditorState.play()
    }

    fun onPreviewStopped() {
        mPlayRunnable?.let { mSafeHandler.removeCallbacks(it) }
        mPlayRunnable = null
    }

    fun clearScrollRunnable() {
        mScrollRunnable?.let { mSafeHandler.removeCallbacks(it) }
        mScrollRunnable = null
    }

    // ---- the edit list ----

    /** Opens the edit list on a copy of the subtitles, with [item] at [position] selected. */
    fun editItem(item: SubtitleItem, position: Int) {
        mIsDeleteMode = false
        mEditAdapter.setData(ArrayList(subtitleItems.map { it.copy() }))
        mEditAdapter.selectedPosition = position
        editText.setText(item.text)
        contentLayout.visibility = View.INVISIBLE
        editLayout.visibility = View.VISIBLE
        showKeyboard()
    }

    /** Closes the edit list and selects the line that holds [startTime]. */
    fun hideEditLayout(listener: PromptClickListener, startTime: Int) {
        hideKeyboard()
        editLayout.visibility = View.GONE
        contentLayout.visibility = View.VISIBLE
        bottomLayout.setOnClickListener(listener)
        val position = mSubtitleAdapter.listData.indexOfFirst { startTime in it.startTime..it.endTime }
        if (position != -1) selectItem(position, false)
    }

    fun showKeyboard() {
        editText.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
    }

    fun hideKeyboard() {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(editText.windowToken, 0)
    }

    // ---- helper types ----

    /** Shows or hides the loading label, on the main thread (the submit step calls it from the background). */
    inner class LoadingController {
        fun setLoading(loading: Boolean) {
            mSafeHandler.post { if (loading) showLoading() else hideLoading() }
        }
    }

    /** Maps a subtitle time onto the preview's timeline (the subtitles are timed on the video). */
    class PositionSource {
        fun getPosition(time: Int): Long = time.toLong()
    }

    /** The line the subtitle list settles on: the one the snap helper centres. */
    inner class ScrollHelper {
        val snapHelper = LinearSnapHelper()
        val targetPosition: Int
            get() = snapHelper.findSnapView(mSubtitleLayoutManager)?.let { mSubtitleLayoutManager.getPosition(it) } ?: -1
    }

    /** While the preview plays, selects the line under the play position. */
    inner class PlayRunnable : Runnable {
        override fun run() {
            if (!mIsPlaying) return
            val now = playPosition()
            val position = mSubtitleAdapter.listData.indexOfFirst { now in it.startTime..it.endTime }
            if (position != -1 && position != mSubtitleAdapter.selectedPosition) {
                mSubtitleAdapter.updateSelection(position)
                mSubtitleRecyclerView.smoothScrollToPosition(position)
            }
            mSafeHandler.postDelayed(this, FRAME_MS)
        }
    }

    /** While the list is dragged, marks the line that would be settled on. */
    inner class ScrollRunnable : Runnable {
        override fun run() {
            val position = scrollHelper.targetPosition
            if (position != -1) mSubtitleAdapter.updateSelection(position)
            mSafeHandler.postDelayed(this, FRAME_MS)
        }
    }

    /** Space above the first and below the last line, so that they can be scrolled over the keyboard. */
    inner class SpaceItemDecoration(private val top: Int, private val bottom: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) outRect.top = top
            if (position == (parent.adapter?.itemCount ?: 0) - 1) outRect.bottom = bottom
        }
    }

    /** The style row: a sample line drawn in the chosen colour, background mode, alignment and font. */
    class StyleView(context: Context) : TextView(context) {
        /** The style row as the font button opens it (the text sticker input's name for [updateStyle]). */
        fun setup(text: String, bgMode: Int, color: Int, align: Int, fontType: String?, animate: Boolean) =
            updateStyle(text, bgMode, color, align, fontType, animate)

        fun updateStyle(text: String, bgMode: Int, color: Int, align: Int, fontType: String?, animate: Boolean) {
            setText(text.ifEmpty { "Aa" })
            if (bgMode == 0) { setTextColor(color); setBackgroundColor(0) } else { setTextColor(-1); setBackgroundColor(color) }
            gravity = when (align) { 1 -> Gravity.START; 3 -> Gravity.END; else -> Gravity.CENTER_HORIZONTAL }
            typeface = if (fontType.isNullOrEmpty()) Typeface.DEFAULT else Typeface.create(fontType, Typeface.NORMAL)
        }
    }

    /** The subtitle list: one line a row, the selected row marked. */
    inner class SubtitleAdapter : RecyclerView.Adapter<SubtitleAdapter.SubtitleViewHolder>() {
        val module: SubtitleModule get() = this@SubtitleModule
        val listData = ArrayList<SubtitleItem>()
        var selectedPosition = -1

        fun setData(list: List<SubtitleItem>) {
            if (list !== listData) { listData.clear(); listData.addAll(list) }
            if (selectedPosition >= listData.size) selectedPosition = listData.size - 1
            notifyDataSetChanged()
        }

        fun updateSelection(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }

        override fun getItemCount() = listData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubtitleViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: SubtitleViewHolder, position: Int) {
            holder.textView.text = listData[position].text
            holder.textView.alpha = if (position == selectedPosition) 1f else 0.5f
            holder.textView.setOnClickListener(SubtitleItemClickListener(this, holder))
        }

        inner class SubtitleViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }

    /** The edit list: rows to retype, or in delete mode rows to mark for deletion. */
    inner class EditAdapter : RecyclerView.Adapter<EditAdapter.EditViewHolder>() {
        val listData = ArrayList<SubtitleItem>()
        private val selectedItems = ArrayList<SubtitleItem>()
        var selectedPosition = 0

        fun setData(list: List<SubtitleItem>) {
            listData.clear()
            listData.addAll(list)
            selectedItems.clear()
            notifyDataSetChanged()
        }

        fun getSelectedStartTime(): Int = listData.getOrNull(selectedPosition)?.startTime ?: 0

        fun getSelectedItems(): List<SubtitleItem> = selectedItems

        /** In delete mode, marks [item] for deletion or unmarks it. */
        fun toggleSelected(item: SubtitleItem) {
            if (!selectedItems.remove(item)) selectedItems.add(item)
            notifyDataSetChanged()
        }

        override fun getItemCount() = listData.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EditViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: EditViewHolder, position: Int) {
            val item = listData[position]
            holder.textView.text = item.text
            holder.textView.alpha = if (item in selectedItems || position == selectedPosition) 1f else 0.5f
            holder.textView.setOnClickListener {
                selectedPosition = holder.adapterPosition
                if (mIsDeleteMode) toggleSelected(item) else { editText.setText(item.text); notifyDataSetChanged() }
            }
        }

        inner class EditViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null

        private const val TIMEOUT_MS = 15000L
        private const val RETRY_DELAY_MS = 1000L
        private const val FRAME_MS = 30L

        /** The query URL of the last successful submit, kept for a later query of the same video. */
        @JvmStatic
        var cachedSubtitleUrl: String = ""

        /**
         * The cover page's player is prepared (called by ChooseCoverActivity's prepare-done observer
         * after its presenter took the same params): the subtitle view over the cover is shown and
         * the page's params go out with the subtitle flag.
         */
        @JvmStatic
        fun bind(layoutSink: CoverLayoutSink?, context: Context, subtitleView: Any?, params: Map<String, *>?) {
            (subtitleView as? View)?.visibility = View.VISIBLE
            EventLogger.logEvent("subtitle_prepare_done", prepareParams(params, "cover"))
        }

        /**
         * The publish preview's player is prepared (VEVideoPublishPreviewActivity's observer, with
         * the params just filled from the edit model): only a video that carries subtitles reports it.
         */
        @JvmStatic
        fun handlePrepareDone(subtitleData: Any?, context: Context, previewConfig: Any?, params: Map<String, *>?) {
            if (subtitleData == null || (subtitleData as? Collection<*>)?.isEmpty() == true) return
            EventLogger.logEvent("subtitle_prepare_done", prepareParams(params, "publish_preview"))
        }

        private fun prepareParams(params: Map<String, *>?, page: String): Map<String, String> {
            val builder = EventMapBuilder.newBuilder().appendParam("is_subtitle", 1).appendParam("enter_from", page)
            params?.forEach { (key, value) -> builder.appendParam(key, value) }
            return builder.params
        }

        /**
         * Fills the renderer's map anew from the edit's stickers: each subtitle sticker under its
         * place among the subtitle stickers (the order they are laid over the video in).
         */
        @JvmStatic
        fun buildTextMap(model: InfoStickerModel?, map: AbstractMap<Int, InfoSticker?>) {
            map.clear()
            model?.stickers?.filter { it.isSubtitle }?.forEachIndexed { index, sticker -> map[index] = sticker }
        }

        @JvmStatic
        fun progressHandler(module: SubtitleModule): Handler = module.progressHandler

        @JvmStatic
        fun timeoutHandler(module: SubtitleModule): Handler = module.timeoutHandler
    }
}
