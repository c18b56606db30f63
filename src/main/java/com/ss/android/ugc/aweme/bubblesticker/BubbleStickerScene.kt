/*
 * Shows a horizontal strip of hot stickers as a bubble over the recorder, and removes itself after
 * a period without scrolling. On activity creation the scene binds its views and wires the
 * tap-outside and panel-visibility listeners. It then requests hot stickers from the StickerCore
 * repository and observes the result: the first successful result fills the effects list and
 * start() builds the adapter, while an error posts the removal. autoHideRunnable is the shared
 * removal path; the handler reschedules it on scroll and cancels it in onDestroyView. Most methods
 * first ask PatchProxy whether a patch handles the call, and return the patched result when it
 * does.
 */
package com.ss.android.ugc.aweme.bubblesticker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.als.ApiCenter
import com.bytedance.als.ObservableValue
import com.bytedance.als.Observer
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ContainerLazy
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.post
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.mvp.model.MvpResult
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.widget.TouchSensitiveRelativeLayout
import com.ss.android.ugc.aweme.sticker.dispatch.RequestDispatcher
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.repository.request.HotStickerRequest
import com.ss.android.ugc.aweme.br.util.DensityUtils
import com.ss.android.ugc.effectmanager.common.utils.CollectionUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import com.ss.android.ugc.gamora.recorder.control.stickerdock.GalleryStickerBubbleCount
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Gets its object container, sticker core and optional panel-visibility value from its creator.
 * When panelVisibleData is null, the list keeps its base bottom margin.
 */
class BubbleStickerScene(private val diContainer: ObjectContainer, private val recordStickerLogicComponent: StickerCore, private val panelVisibleData: ObservableValue<Boolean>?) : GroupScene(), BaseJediView, ContainerApi {

    /**
     * Created in onActivityCreated. Because it is lateinit, reading it earlier throws, so start()
     * and the scroll listener depend on that order.
     */
    lateinit var handler: SafeHandler

    private var stickerPresenter: StickerPresenter? = null
    private var stickerModel: RequestDispatcher? = null
    lateinit var rv: RecyclerView
    private var arrowView: View? = null
    lateinit var rvParentView: FrameLayout
    private var rvBack: TouchSensitiveRelativeLayout? = null
    /**
     * Filled only once, from the first successful hot-sticker result, and passed to the adapter as
     * its item list. While it is non-empty, later results are ignored.
     */
    var effects: ArrayList<Effect> = ArrayList()

    companion object {

        @JvmStatic
        private var patchRedirect: ChangeQuickRedirect? = null

        // Static accessors that let the anonymous listeners reach lateinit fields through a
        // patchable entry point. Each returns the patched result when PatchProxy reports the call
        // as supported.
        @JvmStatic
        fun getRvParentView(x: BubbleStickerScene): FrameLayout {
            val proxy =
                PatchProxy.proxy(arrayOf(x), null, patchRedirect, true, 58244)
            return if (proxy.isSupported) {
                proxy.result as FrameLayout
            } else x.rvParentView
        }

        @JvmStatic
        fun getHandler(x: BubbleStickerScene): SafeHandler {
            val proxy =
                PatchProxy.proxy(arrayOf(x), null, patchRedirect, true, 58255)
            return if (proxy.isSupported) {
                proxy.result as SafeHandler
            } else x.handler
        }
    }

    /**
     * Resolves ShortVideoContext from the container lazily, on the first read of
     * shortVideoContext, which happens only in start().
     */
    private val shortVideoContextDelegate = LazyDelegate(diContainer.getLazy(ShortVideoContext::class.java, null))

    private val shortVideoContext: ShortVideoContext by shortVideoContextDelegate

    class LazyDelegate(
        private val containerLazy: ContainerLazy<ShortVideoContext>
    ) : ReadOnlyProperty<Any, ShortVideoContext> {

        /**
         * Returns the container's lazy value unless a patch supplies one.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): ShortVideoContext {
            val proxy =
                PatchProxy.proxy(arrayOf(thisRef, property), this, patchRedirect, false, 58230)
            return if (proxy.isSupported) {
                proxy.result as ShortVideoContext
            } else containerLazy.get()
        }

        companion object {

            @JvmStatic
            private var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Base distance of the list panel from the bottom, 135dp converted to pixels; the
     * panel-visibility observer adds 33dp to it.
     */
    private var baseBottomMargin = DensityUtils.dpToPx(135.0)

    // Asks the host to remove the bubble sticker scene.
    val autoHideRunnable: Runnable = object : Runnable {

        private var patchRedirect: ChangeQuickRedirect? = null
        override fun run() {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(), this, patchRedirect, false, 58231
                ).isSupported
            ) {
                return
            }
            // Casts the scene's activity and looks up BubbleStickerCallback through that
            // activity's ApiCenter. If no callback is registered, nothing is removed.
            val fragmentActivity = activity as FragmentActivity
            val currentScene =
                ApiCenter.of(fragmentActivity).getApi(BubbleStickerCallback::class.java)
            if (currentScene != null) {
                currentScene.removeScene()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        return inflateView(inflater, container, savedInstanceState)
    }

    /**
     * Inflates the scene layout without attaching it to container. The layout must contain the
     * four views looked up in onActivityCreated, or requireViewById throws there.
     */
    fun inflateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        val proxy =
            PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, patchRedirect, false, 58248)
        return if (proxy.isSupported) {
            proxy.result as ViewGroup
        } else inflater.inflate(2131693910, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState), this, patchRedirect, false, 58250
            ).isSupported
        ) {
            return
        }
        super.onActivityCreated(savedInstanceState)
        // Created before loading and before listener setup, because start() and the scroll
        // listener both post to it.
        handler = SafeHandler(this)

        stickerPresenter = recordStickerLogicComponent.stickerPresenter()
        stickerModel = recordStickerLogicComponent.requestDispatcher()

        rv = requireViewById(R.id.layout_rv) as RecyclerView
        arrowView = requireViewById(R.id.rl_arrow)
        rvParentView = requireViewById(R.id.rl_panel) as FrameLayout
        rvBack = requireViewById(R.id.rv_back_view) as TouchSensitiveRelativeLayout
        // Any touch on the backdrop view removes the scene at once, using the same callback lookup
        // as autoHideRunnable.
        rvBack!!.setNoBlockTouchListener(
            object : TouchSensitiveRelativeLayout.TouchListener {

                private var patchRedirect: ChangeQuickRedirect? = null
                override fun onTouch() {
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(), this, patchRedirect, false, 58233
                        ).isSupported
                    ) {
                        return
                    }
                    val fragmentActivity = activity as FragmentActivity
                    val currentScene =
                        ApiCenter.of(fragmentActivity).getApi(BubbleStickerCallback::class.java)
                    if (currentScene != null) {
                        currentScene.removeScene()
                    }
                }
            }
        )
        // Bound to this scene's lifecycle, so margin updates stop when the scene's lifecycle ends.
        panelVisibleData?.observe(
            this, object : Observer<Boolean> {

                private var patchRedirect: ChangeQuickRedirect? = null
                override fun onChanged(t: Boolean) {
                    if (PatchProxy.proxy(
                            arrayOf(t), this, patchRedirect, false, 58234
                        ).isSupported
                    ) {
                        return
                    }
                    // Lift the sticker list while the panel is visible
                    val bottomMargin = if (t) {
                        baseBottomMargin +
                        DensityUtils.dpToPx(33.0)
                    } else {
                        baseBottomMargin
                    }
                    val lp = (getRvParentView(this@BubbleStickerScene).layoutParams as FrameLayout.LayoutParams).apply {
                        this.bottomMargin = bottomMargin
                    }
                    getRvParentView(this@BubbleStickerScene).layoutParams = lp
                }
            }
        )

        loadBubbleSticker()
        rv.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                private var patchRedirect: ChangeQuickRedirect? = null
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (PatchProxy.proxy(
                            arrayOf(recyclerView, dx, dy), this, patchRedirect, false, 58235
                        ).isSupported
                    ) {
                        return
                    }
                    super.onScrolled(recyclerView, dx, dy)
                    // Each scroll cancels the pending auto-hide and schedules a new one, so
                    // removal happens 5 seconds after the last scroll. Without the cancel,
                    // removals scheduled by earlier scrolls would still fire.
                    getHandler(this@BubbleStickerScene).removeCallbacks(autoHideRunnable)
                    getHandler(this@BubbleStickerScene).postDelayed(autoHideRunnable, 5000)
                }
            }
        )
    }

    private fun loadBubbleSticker() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, patchRedirect, false, 58269
            ).isSupported
        ) {
            return
        }
        // Requests five more hot stickers than the bubble shows. For example, a count of 3 asks
        // for 8, and the observer keeps only indices 0 to 2.
        recordStickerLogicComponent.stickerPresenter().repository().fetchHotStickers(HotStickerRequest(GalleryStickerBubbleCount.getCount() + 5, 0, false, null))
        // Dropping this scene's earlier observers first keeps a repeated call from registering two
        // observers on the same LiveData.
        recordStickerLogicComponent.stickerPresenter().repository().stickerRepository().getHotEffects().removeObservers(this)
        recordStickerLogicComponent.stickerPresenter().repository().stickerRepository().getHotEffects().observe(
            this,
            object : androidx.lifecycle.Observer<MvpResult<FetchHotEffectResponse>> {

                private var patchRedirect: ChangeQuickRedirect? = null
                override fun onChanged(it: MvpResult<FetchHotEffectResponse>) {
                    if (PatchProxy.proxy(
                            arrayOf(it), this, patchRedirect, false, 58232
                        ).isSupported
                    ) {
                        return
                    }
                    // Ignores emissions once the list has been filled, so later results cannot
                    // append duplicates.
                    if (!CollectionUtils.isEmpty(effects)) {
                        return
                    }
                    if (it.state == MvpResult.ResultState.SUCCESS) {
                        it.data?.effects?.forEachIndexed { index, item ->
                            if (index < GalleryStickerBubbleCount.getCount()) {
                                effects.add(item)
                            }
                        }

                        // start() returns without showing anything if the result carried no
                        // effects.
                        start()
                    }
                    if (it.state == MvpResult.ResultState.ERROR) {
                        // On error, the scene removes itself through the same runnable used for
                        // auto-hide.
                        stop()
                    }
                }
            }
        )
    }

    private fun stop() {
        // Posts the removal so it runs after the current observer callback returns, rather than
        // inline.
        post(autoHideRunnable)
    }

    private fun start() {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(), this, patchRedirect, false, 58266
            ).isSupported
        ) {
            // Nothing is shown or scheduled when no effects were kept.
            if (CollectionUtils.isEmpty(this.effects)) {
                return
            }
            // Shows the root view only once there are effects to display.
            view.visibility = View.VISIBLE
            var layoutManager = LinearLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // A horizontal LinearLayoutManager lays the stickers out in a single scrolling row.
            rv.layoutManager = layoutManager
            // The adapter shares the scene's handler and container; shortVideoContext is first
            // resolved here.
            val adapter = BubbleStickerAdapter(
                shortVideoContext, requireActivity(), getDiContainer(),
                handler
            )
            adapter.items = this.effects
            rv.adapter = adapter
            // Schedules the first auto-hide 5 seconds after showing; each scroll pushes it back.
            handler.postDelayed(autoHideRunnable, 5000L)
        }
    }

    override fun getDiContainer(): ObjectContainer {
        return diContainer
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, patchRedirect, false, 58268
            ).isSupported
        ) {
            return
        }
        // Cancels a pending auto-hide on the handler before the view is torn down, so that post
        // does not call removeScene afterwards.
        handler.removeCallbacks(autoHideRunnable)
        super.onDestroyView()
    }
}
