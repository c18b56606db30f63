/*
 * Shows the add-text overlay as a Scene: it inflates its layout, looks up the panel and hint
 * views, and shares them with three subscriber classes that resize, move or hide them when
 * view-model state changes. onViewCreated registers a touch listener on the externally assigned
 * gestureService and schedules the hint to hide after five seconds. onActivityCreated then fetches
 * the activity-scoped EditViewModel, finds the views and subscribes. Touches outside every panel
 * hide the hint and dispatch an action, while touches inside a panel are declined. Every method
 * first offers its call to PatchProxy and returns that result instead when it is supported.
 */
package com.ss.android.ugc.gamora.editor.story

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.JediUnitEvent
import com.bytedance.jedi.arch.JediViewModelProviders
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.viewModel
import com.bytedance.view.factory.GestureEvent
import com.bytedance.view.factory.GestureService
import com.bytedance.view.factory.gesture.listener.SimpleGestureListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.gamora.editor.EditState
import com.ss.android.ugc.gamora.editor.EditViewModel
import kotlin.reflect.KProperty1

class EnhanceAddTextScene : Scene(), BaseJediView {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Must be assigned by the owner before onViewCreated, which registers the touch listener on
     * it; reading it while unset throws.
     */
    lateinit var gestureService: GestureService

    private val viewModelLazy = viewModel(EnhanceAddTextViewModel::class)
    private val viewModel: EnhanceAddTextViewModel
        get() {
            // A supported proxy result replaces the lazily created view model; otherwise the lazy
            // value is read.
            val result = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                207107
            )
            if (result.isSupported) {
                return result.result as EnhanceAddTextViewModel
            }
            return viewModelLazy.value
        }

    /**
     * Assigned in onActivityCreated and read by the touch listener and initListeners, so both rely
     * on that call having run first.
     */
    lateinit var editViewModel: EditViewModel
    /**
     * These views are filled by initView and stay null when the layout lacks the id; their screen
     * rectangles mark where touches are ignored, and the subscribers change their size, margins or
     * visibility.
     */
    var primaryPanel: View? = null
    var panelHeightView: View? = null
    var secondaryPanel: View? = null
    internal var fontPanel: View? = null
    internal var colorPanel: View? = null
    var hintView: View? = null
    /**
     * While false, the touch listener declines every event without hiding the hint or dispatching
     * anything.
     */
    var interactive = true

    /**
     * Builds the view's on-screen rectangle from getLocationOnScreen plus its size, so it matches
     * MotionEvent rawX/rawY; e.g. a 200x100 view at (40, 300) gives (40, 300, 240, 400). A null
     * view gives an empty rectangle, which RectF.contains never matches.
     */
    internal fun getViewBounds(v: View?): RectF {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(v),
            this,
            quickRedirect,
            false,
            207109
        )
        if (result.isSupported) {
            return result.result as RectF
        }
        if (v != null) {
            val loc = IntArray(2)
            v.getLocationOnScreen(loc)
            return RectF(
                loc[0].toFloat(),
                loc[1].toFloat(),
                (loc[0] + v.width).toFloat(),
                (loc[1] + v.height).toFloat()
            )
        }
        return RectF(0f, 0f, 0f, 0f)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(inflater, container, savedInstanceState),
            this,
            quickRedirect,
            false,
            207112
        )
        if (result.isSupported) {
            return result.result as View
        }
        // Inflated without attaching to container; the view is returned for the caller to attach.
        return inflater.inflate(
            R.layout.vw_add_text,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, savedInstanceState),
                this,
                quickRedirect,
                false,
                207128
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // The anonymous listener reads interactive, hintView and editViewModel when each touch
        // arrives, not when it is registered.
        gestureService.addGestureListener(
            GestureEvent(
                0,
                null,
                object : SimpleGestureListener() {
                    // A touch outside the text panels hides the hint and is passed on.
                    override fun onTouchEvent(event: MotionEvent?): Boolean {
                        val result: PatchProxyResult = PatchProxy.proxy(
                            arrayOf<Any?>(event),
                            this,
                            quickRedirect,
                            false,
                            207101
                        )
                        if (result.isSupported) {
                            return result.result as Boolean
                        }
                        // After the scene is destroyed, events are declined and no views are
                        // touched.
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            return false
                        }
                        if (interactive) {
                            // rawX/rawY are screen coordinates, comparable with getViewBounds; a
                            // null event yields nulls, which isInTheSpotsArea counts as inside, so
                            // the event is declined.
                            val x = event?.rawX
                            val y = event?.rawY
                            if (isInTheSpotsArea(x, y)) return false

                            hintView?.visibility = View.GONE
                            // Only reached for touches outside all panels; the action goes to the
                            // shared EditViewModel before the base listener decides the return
                            // value.
                            editViewModel.dispatchAction(3)
                            return super.onTouchEvent(event)
                        } else {
                            return false
                        }
                    }
                }
            )
        )
        // Hides the hint five seconds after the view is created even if no touch comes; the
        // Runnable has its own proxy check.
        view.postDelayed(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(
                        arrayOf<Any?>(),
                        this,
                        quickRedirect,
                        false,
                        207102
                    ).isSupported
                ) {
                    return
                }
                hintView?.visibility = View.GONE
            }
        }, 5000)
    }

    // True when the point lies inside one of the text panels, or when it is unknown.
    private fun isInTheSpotsArea(x: Float?, y: Float?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(x, y),
            this,
            quickRedirect,
            false,
            207133
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (x == null || y == null) return true
        // Panels that are null produce empty rectangles and never match. E.g. a tap at (100, 350)
        // with the primary panel at (0, 300, 720, 600) returns true, so the touch listener returns
        // false.
        val fontViewRect = getViewBounds(fontPanel)
        val colorViewRect = getViewBounds(colorPanel)
        val secondPanelViewRect = getViewBounds(secondaryPanel)
        val primaryPanelViewRect = getViewBounds(primaryPanel)
        val heightViewRect = getViewBounds(panelHeightView)
        return fontViewRect.contains(x, y) ||
                colorViewRect.contains(x, y) ||
                secondPanelViewRect.contains(x, y) ||
                primaryPanelViewRect.contains(x, y) ||
                heightViewRect.contains(x, y)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(savedInstanceState),
                this,
                quickRedirect,
                false,
                207119
            ).isSupported
        ) {
            return
        }
        super.onActivityCreated(savedInstanceState)

        // Taken from the hosting activity, so other components of that FragmentActivity receive
        // the same instance; the cast fails if the Scene's activity is not a FragmentActivity.
        editViewModel = JediViewModelProviders
            .of(activity as FragmentActivity)[EditViewModel::class.java]
        // initView runs first so the panel fields are set before any subscriber reads them.
        initView()
        initListeners()
    }

    private fun initListeners() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                207121
            ).isSupported
        ) {
            return
        }
        // Each subscriber gets this scene and edits its views directly when the selected property
        // emits.
        viewModel.selectSubscribe(TopMarginProperty, subscriber = TopMarginSubscriber(this))
        viewModel.selectSubscribe(BottomBarHeightProperty, subscriber = HeightSubscriber(this))

        // Watches three EditState properties in one subscription; the unchecked cast lets
        // ShortCutPublishEventProperty fill the third JediUnitEvent slot.
        editViewModel.selectSubscribe(
            ToolBarClickEventProperty,
            NextStepEventProperty,
            @Suppress("UNCHECKED_CAST") (ShortCutPublishEventProperty as KProperty1<EditState, JediUnitEvent?>),
            subscriber = VisibilitySubscriber(this)
        )
    }

    private fun initView() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                quickRedirect,
                false,
                207108
            ).isSupported
        ) {
            return
        }
        // findViewById returns null for a missing id, leaving the field null; every reader of
        // these fields null-checks them.
        primaryPanel = findViewById(R.id.ves_add_text_primary_panel)
        panelHeightView = findViewById(R.id.panel_height_view)
        secondaryPanel = findViewById(R.id.ves_add_text_secondary_panel)
        fontPanel = findViewById(R.id.ves_add_text_font_panel)
        colorPanel = findViewById(R.id.ves_add_text_color_panel)
        hintView = findViewById(R.id.enhanced_story_hint)
    }
}
