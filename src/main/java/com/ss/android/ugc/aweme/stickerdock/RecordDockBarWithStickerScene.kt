package com.ss.android.ugc.aweme.stickerdock

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.als.LiveState
import com.bytedance.common.utility.UIUtils
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.selection.StickerUtils
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import com.ss.android.ugc.gamora.recorder.sticker.panel.RecordStickerPanel
import com.ss.android.ugc.aweme.sticker.repository.request.HotStickerRequest
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import io.reactivex.subjects.BehaviorSubject

/**
 * The record page's sticker dock: a row of slots under the shutter ("no sticker", a few hot
 * stickers, "more"), with a close button that clears the pick. The pick applies the slot's
 * effect through the page's StickerCore. The sticker panel's view moves into stickerRootView
 * while the panel is hidden and back into its own container when it shows.
 */
class RecordDockBarWithStickerScene(
    private val diContainer: ObjectContainer,
    val stickerPresenter: StickerPresenter,
    val hotStickerLimit: Int
) : Scene() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The dock's slots, in order; slot 0 is "no sticker". */
    val stickerList = ArrayList<StickerWrapper>()
    var initialHotEffects: ArrayList<Effect>? = null
    val extraHotEffects = ArrayList<Effect>()
    var effectMap: LinkedHashMap<String, Effect>? = null
    var defaultEffect: Effect? = null
    var selectedEffect: Effect? = null
    var placeholderEffect: Effect? = null
    var hasPlaceholder = false
    var needsReuse = false
    var autoSelect = true
    var moreClicked = false
    var isRecording = false
    var isPanelVisible = false
    var hasShown = false
    val shownEffectIds = HashSet<String>()
    var currentPosition = 0
    var lastSelectedPosition = -1
    var clickedPosition = -1
    var scrollState = 0
    var pendingScroll = false
    var pendingScrollPosition = 0
    var requestStartTime = 0L
    var stickerDelay = 100L
    var currentEffectId = ""
    var lastShownEffectId: String? = null
    var previousPropSource = ""
    var panelView: View? = null
    var stickerContainer: ViewGroup? = null

    /** Set when a tap on the picked slot reset the record progress. */
    val recordResetEvent = MutableLiveData<Boolean>()

    /** The hot effects with the main effect among them (either may be null), as `EffectPairObserver` hears them. */
    val effectPairSource = LiveState<Pair<List<Effect>?, Effect?>?>(null)

    /** Whether the hot list is still loading. */
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    private lateinit var rootLayout: FrameLayout
    lateinit var stickerRootView: FrameLayout
    lateinit var dockBarView: FrameLayout
    lateinit var recyclerView: GalleryStickerRecycleView
    lateinit var closeButton: View
    /** The slots' adapter; none without the page's StickerCore and shoot context. */
    var stickerAdapter: GalleryStickerAdapter? = null
    private lateinit var mask: View

    fun handler(): Handler = mainHandler

    fun componentApi(): ObjectContainer = diContainer

    fun getContainerView(): View = rootLayout

    fun getMaskView(): View = mask

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val context = inflater.context
        rootLayout = FrameLayout(context)
        stickerRootView = FrameLayout(context)
        rootLayout.addView(stickerRootView, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        dockBarView = FrameLayout(context)
        recyclerView = GalleryStickerRecycleView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addOnScrollListener(StickerScrollListener(this))
        val core = diContainer.getOrNull(StickerCore::class.java)
        val shortVideoContext = diContainer.getOrNull(ShortVideoContext::class.java)
        if (core != null && shortVideoContext != null) {
            stickerAdapter = GalleryStickerAdapter(diContainer, this, recyclerView, stickerPresenter,
                shortVideoContext, core.requestDispatcher())
            recyclerView.adapter = stickerAdapter
        }
        // The dock borrows the sticker panel's view while the panel hides.
        if (core != null) diContainer.getOrNull(RecordStickerPanel::class.java)?.getVisibleLiveData()
            ?.observe(this, PanelVisibilityObserver(this, core))
        dockBarView.addView(recyclerView, FrameLayout.LayoutParams(-1, -2, Gravity.CENTER_VERTICAL))
        val close = TextView(context)
        close.text = "Close"
        close.setTextColor(Color.WHITE)
        close.visibility = View.INVISIBLE
        close.setOnClickListener(CloseButtonClickListener(this))
        closeButton = close
        dockBarView.addView(close, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
        rootLayout.addView(dockBarView, FrameLayout.LayoutParams(-1, UIUtils.dip2Px(context, 64f).toInt(), Gravity.BOTTOM))
        mask = View(context)
        mask.isClickable = true
        mask.visibility = View.GONE
        rootLayout.addView(mask, FrameLayout.LayoutParams(-1, -1))
        return rootLayout
    }

    /** Asks the page's sticker repository for the hot stickers; `LoadStickerObserver` makes the slots of them. */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestStartTime = System.currentTimeMillis()
        val repository = stickerPresenter.repository()
        @Suppress("UNCHECKED_CAST") // the observer takes the response as nullable
        (repository.stickerRepository().getHotEffects() as LiveData<MvpResult<FetchHotEffectResponse?>>)
            .observe(this, LoadStickerObserver(this))
        repository.fetchHotStickers(HotStickerRequest(hotStickerLimit, 0, false, null))
    }

    /** Moves the dock to the slot and shows the close button for any slot but "no sticker". */
    fun selectPosition(position: Int) {
        currentPosition = position
        highlightItem(position)
        closeButton.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
    }

    fun highlightItem(position: Int) {
        if (position in 0 until stickerList.size) recyclerView.smoothScrollToPosition(position)
    }

    /** The pick moved to another slot: its effect (or none) is shown. */
    fun onPositionChanged(position: Int) {
        lastSelectedPosition = position
        selectPosition(position)
        showEffect(stickerList.getOrNull(position)?.effect)
    }

    /** Applies the effect through the page's StickerCore; null clears the sticker. */
    fun showEffect(effect: Effect?) {
        lastShownEffectId = effect?.effectId
        diContainer.getOrNull(StickerCore::class.java)?.let { StickerUtils.applySticker(it, effect) }
    }

    /**
     * Puts the effect in slot 1 (replacing an earlier one put there) and, when [apply], picks it.
     */
    fun applyEffect(effect: Effect, apply: Boolean = false) {
        if (stickerList.isEmpty()) stickerList.add(StickerWrapper(0, null))
        if (hasPlaceholder && stickerList.size > 1) stickerList.removeAt(1)
        stickerList.add(1, StickerWrapper.from(effect))
        placeholderEffect = effect
        hasPlaceholder = true
        notifyStickerListChanged()
        if (apply) {
            currentPosition = 1
            onPositionChanged(1)
        }
        loadingSubject.onNext(false)
    }

    /** Rebuilds the slots from the hot list, then applies a prop that waited for it. */
    fun refreshStickers() {
        stickerList.clear()
        stickerList.add(StickerWrapper(0, null))
        initialHotEffects?.forEach { stickerList.add(StickerWrapper.from(it)) }
        stickerList.add(StickerWrapper(2, null))
        hasPlaceholder = false
        notifyStickerListChanged()
        val waiting = selectedEffect
        if (needsReuse && waiting != null) {
            needsReuse = false
            applyEffect(waiting)
        }
    }

    fun indexOfEffect(effectId: String): Int = stickerList.indexOfFirst { it.effect?.effectId == effectId }

    fun notifyStickerListChanged() {
        stickerAdapter?.updateDataList(stickerList)
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
