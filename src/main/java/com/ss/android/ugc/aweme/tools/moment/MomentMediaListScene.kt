/*
 * Shows a template's media items as a horizontal thumbnail strip that follows playback, slides a
 * panel in and out, and opens a clip screen for a tapped item. The prepare view model supplies the
 * cut source and template content, and the moment view model drives scrolling, panel animation and
 * item refreshes. Setup has an order: the views are bound first, then the list and subscriptions
 * are set up, and setMediaList must run before the panel entrance event, or that handler throws.
 * The image loader is connected when the views are bound and disconnected in s().
 */
package com.ss.android.ugc.aweme.tools.moment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.toast.ToastUtils
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.moment.cutsame.EditTracker
import com.ss.android.ugc.aweme.tools.moment.cutsame.PanelAnimator
import com.ss.android.ugc.aweme.tools.moment.cutsame.getChangePositions
import com.ss.android.ugc.cut_ui.image.ImageLoader
import com.ss.android.ugc.cut_ui.CutSource
import com.ss.android.ugc.cut_ui.MediaItem
import com.ss.android.ugc.cut_ui.CompressResultMeta
import com.ss.android.ugc.cut_ui.ServiceClient
import com.ss.android.ugc.cut_ui.items.ItemsPayload
import com.ss.android.ugc.cut_ui.playback.PlayIntents
import com.ss.android.ugc.tools.utils.DimenUtils
import com.ss.android.ugc.cut_ui_base.SpacesItemDecoration
import com.ss.android.ugc.cut_ui_impl.BackgroundDrawables
import com.ss.android.ugc.cut_ui_impl.ViewClickUtils
import com.ss.android.ugc.cut_ui_impl.player.VideoListAdapter
import kotlin.LazyThreadSafetyMode

class MomentMediaListScene : Scene(), BaseJediView {
    companion object

    private lateinit var panel: ViewGroup
    private lateinit var imageLoader: ImageLoader
    private lateinit var recyclerView: RecyclerView

    /**
     * Obtained lazily from a provider tied to this scene. NONE skips locking, so the first access
     * should come from one thread. The panel progress listeners also reach it through this
     * property.
     */
    val momentViewModel: MomentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        com.bytedance.jedi.arch.JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this))
            .get(MomentViewModel::class.java)
    }

    /**
     * Source of the cut source and template content that this scene subscribes to in e().
     */
    private val prepareViewModel: MomentPrepareViewModel by lazy(LazyThreadSafetyMode.NONE) {
        com.bytedance.jedi.arch.JediViewModelProviders.of(com.bytedance.scene.ktx.b.b(this))
            .get(MomentPrepareViewModel::class.java)
    }

    override fun a(
        inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?
    ): View {
        // media list layout
        return inflater.inflate(
            2131692263, container, false
        )
    }


    /**
     * Stays false until setMediaList runs. The panel entrance handler throws while it is false.
     */
    internal var dataReady = false
    /**
     * Binds the views and connects the image loader. setMediaList and e() use these lateinit
     * fields, so this must run before them.
     */
    override fun a(view: View, savedInstanceState: Bundle?) {
        super.a(view, savedInstanceState)
        imageLoader = ImageLoader(requireSceneContext())
        imageLoader.connect()
        // R.id.panel
        panel = requireViewById(2131172276)
        // R.id.video_list_view
        recyclerView = requireViewById(2131177371)
        // R.id.text_edit_btn
        textEditBtn = requireViewById(2131175039)
        textEditBtn.setBackground(
            BackgroundDrawables.createBackground(
                0,
                0x26ffffff,
                0,
                DimenUtils.dp2px(requireSceneContext(), 2F).toInt()
            )
        )
    }

    private lateinit var textEditBtn: View


    /**
     * Both listeners pass the panel animation's progress to updateProgress. They differ only in
     * which animation they are handed to.
     */
    class PanelProgressShowListener(private val scene: MomentMediaListScene) : (Float) -> Unit {

        override fun invoke(progress: Float) {
            scene.momentViewModel.updateProgress(progress)
        }
    }

    class PanelProgressHideListener(private val scene: MomentMediaListScene) : (Float) -> Unit {

        override fun invoke(progress: Float) {
            scene.momentViewModel.updateProgress(progress)
        }
    }

    /**
     * Stays null until prepareViewModel emits a cut source. onItemClick puts whatever value it
     * holds into the intent, including null.
     */
    var cutSource: CutSource? = null
    var videoListAdapter: VideoListAdapter? = null
    /**
     * The list last passed to setMediaList. updateItem looks items up by index here.
     */
    internal var items: List<MediaItem>? = null
    /**
     * When null, clicks are neither reported nor written into the clip intent.
     */
    var reporter: EditTracker? = null

    /**
     * Installs the layout manager and subscriptions. They touch recyclerView, so the views must
     * already be bound.
     */
    override fun e(savedInstanceState: Bundle?) {
        super.e(savedInstanceState)
        recyclerView.setLayoutManager(MomentLinearLayoutManager(requireSceneContext(), RecyclerView.HORIZONTAL, false))
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(
            SpacesItemDecoration(
                0, DimenUtils.dp2px(requireSceneContext(), 16f).toInt(), 0,
                1
            )
        )
        // The adapter maps playback progress to item positions, and the largest one is used. For
        // example, [2, 3] scrolls to 3, and the layout manager centres that item. Before
        // setMediaList the adapter is null, so nothing happens.
        momentViewModel.selectNonNullSubscribe(MomentState::playProgress) { progress ->
            val positions = videoListAdapter?.positionsAt(progress)
            if (positions != null) {
                val index = positions.maxOrNull()
                // only follow playback while the user is not touching or scrolling the list
                if (index != null && !recyclerView.isPressed && recyclerView.scrollState != RecyclerView.SCROLL_STATE_DRAGGING && recyclerView.scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                    recyclerView.smoothScrollToPosition(
                        Math.min(videoListAdapter!!.itemCount, index)
                    )
                }
            }
        }
        // The panel may only open after setMediaList. It slides over 208dp, converted to pixels,
        // and the show listener reports progress.
        momentViewModel.subscribeMultiEvent(MomentState::clickMediaPanelEntrance) {
            if (!dataReady) {
                throw IllegalStateException("data not ready!!!")
            }
            PanelAnimator.animate(
                panel,
                UIUtils.dip2Px(
                    requireSceneContext(),
                    208f
                ).toInt(),
                true,
                PanelProgressShowListener(this@MomentMediaListScene)
            )
        }
        // Closing has no readiness check. It uses the same 208dp distance, reversed, with the hide
        // listener.
        momentViewModel.subscribeMultiEvent(MomentState::closePanel) {
            PanelAnimator.animate(
                panel,
                UIUtils.dip2Px(
                    requireSceneContext(),
                    208f
                ).toInt(),
                false,
                PanelProgressHideListener(this@MomentMediaListScene)
            )
        }

        momentViewModel.subscribeMultiEvent(MomentState::updateItem) {
            updateItem(it)
        }

        prepareViewModel.selectNonNullSubscribe(MomentPrepareState::cutSource) {
            cutSource = it
        }
        // The template content pair goes to EmptyStateBinder, which looks only at its second list.
        prepareViewModel.selectNonNullSubscribe(MomentPrepareState::templateContent, subscriber = EmptyStateBinder(this))
    }

    /**
     * The template's slots, once its media are compressed: the list shows their thumbnails and
     * the media panel may open from here on.
     */
    fun setMediaList(list: List<MediaItem>) {
        // items is set before the adapter and dataReady last, so an opened panel and updateItem
        // see a complete list. Thumbnails are sized at 56dp.
        items = list
        videoListAdapter = VideoListAdapter(list, imageLoader, DimenUtils.dp2px(requireSceneContext(), 56f).toInt(), ItemClickHandler(this))
        recyclerView.adapter = videoListAdapter
        dataReady = true
    }

    /**
     * getChangePositions returns a pair or null. The pair's first value indexes items, and the
     * adapter refreshes the stored item at that index, not the argument.
     */
    fun updateItem(item: MediaItem) {
        val pair = items.getChangePositions(item)
        if (pair != null) {
            videoListAdapter?.updateItem(items!![pair.first])
        }
    }

    /**
     * Changes are applied in order. A duplicate item triggers the same refresh twice.
     */
    fun updateItems(change: List<MediaItem>) {
        change.forEach {
            updateItem(it)
        }
    }

    class EmptyStateBinder(private val scene: MomentMediaListScene) :
        (BaseJediView, Pair<List<MediaItem>, List<CompressResultMeta>>) -> Unit {

        /**
         * An empty compress result list dims the button to 0.34 alpha. Each emission replaces the
         * click handler: when empty it shows a toast, otherwise it calls cancelCompile.
         */
        override fun invoke(view: BaseJediView, content: Pair<List<MediaItem>, List<CompressResultMeta>>) {
            val empty = content.second.isEmpty()
            if (empty) {
                scene.textEditBtn.alpha = 0.34f
            } else {
                scene.textEditBtn.alpha = 1f
            }
            ViewClickUtils.setOnClick(scene.textEditBtn) {
                if (empty) {
                    ToastUtils.c(scene.requireSceneContext(), 2131561610, 0).a()
                } else {
                    scene.momentViewModel.cancelCompile()
                }
            }
        }
    }

    /**
     * Pairs with the connect() made when the views were bound.
     */
    override fun s() {
        super.s()
        imageLoader.disconnect()
    }

    /**
     * Forwards adapter clicks to onItemClick and drops its Boolean result.
     */
    class ItemClickHandler(private val scene: MomentMediaListScene) :
        (MediaItem, Int) -> Unit {

        override fun invoke(item: MediaItem, itemIndex: Int) {
            scene.onItemClick(item, itemIndex)
        }
    }

    /**
     * A fresh Intent is built on every read. It copies the hosting activity's ShortVideoContext
     * when present and always sets key_choose_scene to 6.
     */
    private val baseIntent: Intent
        get() {
            val intent = Intent()
            val context =
                activity?.intent?.getParcelableExtra<ShortVideoContext>("key_short_video_context")
            if (context != null) {
                intent.putExtra("key_short_video_context", context as Parcelable)
            }
            intent.putExtra("key_choose_scene", 6)
            return intent
        }

    /**
     * Positions are reported 1-based: itemIndex 0 is sent as "1" and as click_pos 1. The intent is
     * limited to this app's package and carries the tapped item plus a copy of the whole list. It
     * returns true even when nothing was launched.
     */
    fun onItemClick(item: MediaItem, itemIndex: Int): Boolean {
        val position = itemIndex
        reporter?.report(1016, (position + 1).toString())
        val intent = Intent("com.ss.android.ugc.cut_ui.CLIP")
        intent.setPackage(requireSceneContext().packageName)
        intent.putExtras(baseIntent)
        intent.putExtra("click_pos", position + 1)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("arg_cut_source", cutSource as Parcelable?)
        reporter?.writeTo(intent, "reporter")
        // A local copy lets the nullable property be checked once and smart-cast.
        val items = items
        if (items != null) {
            ItemsPayload(
                ArrayList(
                    listOf(
                        item
                    )
                ), ArrayList(items)
            ).putInto(
                intent
            )
        }
        val context = requireSceneContext()
        // When no activity resolves the intent, the click opens nothing and gives no feedback.
        // Otherwise the result comes back under request code 20012.
        if (PlayIntents.canResolve(
                context,
                intent
            )
        ) {
            activity?.startActivityForResult(
                intent,
                20012
            )
        }
        return true
    }

    /**
     * Always lays out horizontally and unreversed, whatever orientation and reverseLayout are
     * passed.
     */
    class MomentLinearLayoutManager constructor(
        context: Context,
        orientation: Int,
        reverseLayout: Boolean
    ) :
        LinearLayoutManager(context, 0, false) {

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            // Requires a non-null RecyclerView. It is used both for the scroller's context and for
            // its width.
            val view = recyclerView!!
            val linearSmoothScroller =
                object : LinearSmoothScroller(view.context) {
                    // moves the target item to the middle of the list
                    override fun calculateDtToFit(
                        viewStart: Int,
                        viewEnd: Int,
                        boxStart: Int,
                        boxEnd: Int,
                        snapPreference: Int
                    ): Int {
                        // Only the item's centre and the list width matter. Snap preference and
                        // box bounds are ignored. With width 1080 and an item spanning 400 to 560,
                        // it returns 540 - 480 = 60, which brings the item's centre to the list's
                        // centre.
                        return view.width / 2 - (viewStart + viewEnd) / 2
                    }
                }
            linearSmoothScroller.setTargetPosition(position)
            startSmoothScroll(linearSmoothScroller)
        }
    }
}
