/*
 * Hosts the video editor's filter feature: a swipe controller over the gesture layout and a filter
 * panel, both built lazily on first access and kept in step with EditFilterViewModel. Choices made
 * in the panel, by swiping or on the intensity control go into the view model through selectFilter
 * and setIntensityOnFilterSelected. The subscriptions set up in e carry view model state back out
 * to the panel's selection, its filter data, its visibility and whether gestures are on. The
 * panel's own streams live in disposables until s disposes them and detaches the swipe listener.
 * Every method with a number first calls PatchProxy.proxy with it, and when the result is
 * supported it returns that result, or returns early, instead of running its body.
 */
package com.ss.android.ugc.gamora.editor.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.ApiCenter
import com.bytedance.als.ComponentApi
import com.bytedance.common.utility.UIUtils
import com.bytedance.view.factory.GestureService
import com.bytedance.editor.gesture.api.SloppyGestureLayout
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.Selector3
import com.bytedance.jedi.model.util.Optional
import com.bytedance.scene.Scene
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.asve.editor.VideoEditor
import com.ss.android.ugc.aweme.br.util.DensityUtils
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.getStoreIntensity
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensityStorage
import com.ss.android.ugc.aweme.filter.repository.api.FilterValueProvider
import com.ss.android.ugc.aweme.filter.repository.internal.main.asIntensitySource
import com.ss.android.ugc.aweme.filter.view.api.FilterView
import com.ss.android.ugc.aweme.filter.view.api.FilterViewEvent
import com.ss.android.ugc.aweme.filter.view.api.FilterViewEventType
import com.ss.android.ugc.aweme.filter.view.api.IntensityChangeType
import com.ss.android.ugc.aweme.filter.view.internal.main.DefaultFilterViewConfigure
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterBoxView
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.EnableFilterIntensityJust
import com.ss.android.ugc.aweme.shortvideo.DisplayUtils
import com.ss.android.ugc.aweme.tools.ScreenUtils
import com.ss.android.ugc.aweme.utils.FilterUsageUtils
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import com.ss.android.ugc.gamora.editor.EditViewModel
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorView
import com.ss.android.ugc.tools.effect.platform.EffectDataHost
import com.ss.android.ugc.tools.utils.ErrorConsumers
import dmt.av.video.VEVideoPublishEditViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * editViewModel must already hold non-null filterIntensityStore and filterDefaultIntensityGetter
 * values when the panel or swipe controller is first built, because both lazies read them with !!.
 */
class EditFilterScene(val editViewModel: EditViewModel, val publishEditViewModel: VEVideoPublishEditViewModel, internal val gestureService: GestureService) : Scene(), BaseJediView {

    /**
     * Read only through getFilterViewModel, which lets a supported proxy result take its place.
     */
    private val filterViewModel: Lazy<EditFilterViewModel> = createFilterViewModel(EditFilterViewModel::class)

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first access must not race across threads;
     * getIndicator casts the looked-up component to EditFilterIndicatorView.
     */
    internal val indicatorService: Lazy<ComponentApi> = lazy(LazyThreadSafetyMode.NONE) {
        ApiCenter.of(com.bytedance.scene.ktx.b.b(this)).get(EditFilterIndicatorView::class.java)
    }

    /**
     * Holds the three panel subscriptions made in filterPanel. After s disposes it, RxJava
     * disposes anything added later at once, so a panel first built after teardown gets no live
     * subscriptions.
     */
    internal val disposables = CompositeDisposable()

    /**
     * Built on the first getFilterIndicator call, which also resolves indicatorService through
     * getIndicator.
     */
    private val indicatorPresenter = lazy {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205299)
        if (result.isSupported) {
            return@lazy result.result as FilterSlideController
        }
        // Throws NullPointerException if the intensity store has not been set yet.
        val listener = FilterSelectListener(this, editViewModel.filterIntensityStore.value!!)
        return@lazy FilterSlideController(
            this,
            gestureService,
            getIndicator(),
            publishEditViewModel,
            FilterSelectedHandler(this)
        ).also {
            // Set after construction, so the controller exists before it can report; s clears it
            // again.
            it.listener = listener
        }
    }

    /**
     * Built on the first getFilterPanel call, and it looks up edit_filter_root in the scene's
     * view, so it needs the view from onCreateView to exist already.
     */
    private val filterPanel = lazy {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205313)
        if (result.isSupported) {
            return@lazy result.result as FilterBoxView
        }
        val editSession = editViewModel.filterIntensityStore.value!!
        val filterUiDependency = AppServices.getInstance().getFilterService().getFilterRepository()
        val filterValueProvider = editViewModel.filterDefaultIntensityGetter.value!!
        // The last argument routes a filter from the panel to the swipe controller with
        // applyFilter(false, …), which builds the controller if it doesn't exist yet.
        val filterView = FilterBoxView(view.findViewById<ViewGroup>(R.id.edit_filter_root),
                this,
                filterUiDependency,
                editSession.asIntensitySource(filterValueProvider),
                DefaultFilterViewConfigure(AppServices.getInstance().getFilterService().getEffectPlatform() as EffectDataHost, filterUiDependency),
                { filter: Filter -> getFilterIndicator().applyFilter(false, filter) })

        // distinct drops any Optional equal to one already emitted on this subscription, not only
        // back-to-back repeats, so FilterSelectConsumer sees each distinct value once.
        disposables.add(
                filterView
                        .observeFilterSelected()
                        .distinct()
                        .subscribe(FilterSelectConsumer(this), ErrorConsumers.DEFAULT)
        )

        // Intensity changes from the panel go to IntensityChangeConsumer without de-duplication.
        disposables.add(
                filterView
                        .observeIntensityChanged()
                        .subscribe(IntensityChangeConsumer(this), ErrorConsumers.DEFAULT)
        )
        // Panel events go to OutsideTouchConsumer, which acts only on outside touches.
        disposables.add(
                filterView.observePanelEvents()
                        .subscribe(OutsideTouchConsumer(this), ErrorConsumers.DEFAULT)
        )
        return@lazy filterView
    }

    /**
     * Reached from the indicatorPresenter lazy, so the indicator component is looked up no earlier
     * than the swipe controller is built.
     */
    private fun getIndicator(): EditFilterIndicatorView {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205296)
        return (if (result.isSupported) result.result else indicatorService.value) as EditFilterIndicatorView
    }

    /**
     * Calling this forces the panel lazy, with the view and view model preconditions described
     * there.
     */
    fun getFilterPanel(): FilterView {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205302)
        return (if (result.isSupported) result.result else filterPanel.value) as FilterView
    }

    /**
     * Calling this forces the controller lazy, which needs filterIntensityStore to be set.
     */
    fun getFilterIndicator(): FilterSlideController {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205292)
        return (if (result.isSupported) result.result else indicatorPresenter.value) as FilterSlideController
    }

    /**
     * Inflates with attachToRoot false and returns the root, leaving it to the Scene framework to
     * attach.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val result = PatchProxy.proxy(arrayOf(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 205297)
        if (result.isSupported) {
            return result.result as View
        }
        return inflater.inflate(2131692239, container, false)
    }

    /**
     * Runs super.e first, then the view model subscriptions, then the gesture layout sizing, each
     * step behind its own proxy number.
     */
    override fun e(bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf(bundle), this, changeQuickRedirect, false, 205305).isSupported) {
            return
        }
        super.e(bundle)

        if (!PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205319).isSupported) {
            // Gestures follow the enableGesture flag, so the view model decides when swiping may
            // change filters.
            getFilterViewModel().selectSubscribe(EditFilterState::enableGesture) { enable ->
                if (enable) gestureService.enableGesture()
                else gestureService.disableGesture()
            }
            // Only shows the panel; unlike showFilterView, it leaves the toolbar as it is.
            getFilterViewModel().subscribeEvent(EditFilterState::showPanelEvent) {
                getFilterPanel().show()
            }
            // A null curFilter isn't delivered, so the panel keeps its last selection when the
            // current filter is cleared.
            getFilterViewModel().selectNonNullSubscribe(EditFilterState::curFilter, subscriber = FilterItemHandler(this))
            // Each new filterMap replaces the panel's data through setFilterData.
            getFilterViewModel().selectSubscribe(EditFilterState::filterMap, subscriber = EffectMapHandler(this))
        }

        // A null view or any layout other than SloppyGestureLayout skips the sizing below.
        val view = gestureService.getGestureView() as ViewGroup?
        if (!PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 205326).isSupported && view is SloppyGestureLayout) {
            // Size the gesture layout to the screen plus a 50dp margin
            var layoutParams = view.layoutParams
            // Example at density 3 with a 1080px-wide screen: not full screen gives 1080 + 150 =
            // 1230px, full screen gives 1080px.
            val width = DisplayUtils.getScreenWidth(l_3) + if (ScreenUtils.isFullScreen(l_3)) {
                0
            } else {
                UIUtils.dip2Px(l_3, 50f).toInt()
            }

            // Height always adds 50dp: a 1920px screen at density 3 gives 1920 + 150 = 2070px.
            val height = DisplayUtils.getScreenHeight(l_3) + UIUtils.dip2Px(l_3, 50f).toInt()
            // A view with no layout params gets new ones, since there is nothing to edit in place.
            if (layoutParams == null) {
                layoutParams = ViewGroup.LayoutParams(width, height)
            } else {
                layoutParams.width = width
                layoutParams.height = height
            }
            // Assigning the params back, even when they were edited in place, makes the view
            // request a new layout.
            view.layoutParams = layoutParams
            // Passes 150dp converted to pixels by DensityUtils.
            view.setSloppyExtra(DensityUtils.dpToPx(150.0))
        }
    }

    /**
     * Teardown: the panel's subscriptions end, and the swipe controller stops reporting to this
     * scene.
     */
    override fun s() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205327).isSupported) {
            return
        }
        super.s()
        // The isDisposed check keeps a second call from disposing again.
        if (!disposables.isDisposed) disposables.dispose()
        // Calling getFilterIndicator here builds the controller if it was never used, which again
        // needs filterIntensityStore to be set.
        getFilterIndicator().listener = null
    }

    /** Opens the panel over the editor, which hides the toolbar until the panel is dismissed. */
    fun showFilterView() {
        getFilterPanel().show()
        editViewModel.setToolbarVisible(false, false)
    }

    /**
     * Undoes showFilterView: hides the panel and shows the toolbar again.
     */
    fun dismissFilterPanel() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205312).isSupported) {
            return
        }
        getFilterPanel().hide()
        editViewModel.setToolbarVisible(true, false)
    }

    /**
     * Every handler reaches the view model through this getter.
     */
    fun getFilterViewModel(): EditFilterViewModel {
        val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 205318)
        return (if (result.isSupported) result.result else filterViewModel.value) as EditFilterViewModel
    }

    companion object {
        /**
         * Passed to each proxy call in EditFilterScene; each nested class has its own field.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Mirrors the view model's current filter into the panel's selection.
     */
    private class FilterItemHandler(private val scene: EditFilterScene) : Function2<BaseJediView, Filter, Unit> {
        override fun invoke(view: BaseJediView, filter: Filter) {
            if (PatchProxy.proxy(arrayOf(view, filter), this, changeQuickRedirect, false, 205284).isSupported) {
                return
            }
            scene.getFilterPanel().setSelectedFilter(filter)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Feeds the category-to-filters map into the panel.
     */
    private class EffectMapHandler(private val scene: EditFilterScene) : Function2<IdentitySubscriber, Map<EffectCategoryResponse, List<Filter>>, Unit> {
        override fun invoke(subscriber: IdentitySubscriber, value: Map<EffectCategoryResponse, List<Filter>>) {
            if (PatchProxy.proxy(arrayOf(subscriber, value), this, changeQuickRedirect, false, 205287).isSupported) {
                return
            }
            scene.getFilterPanel().setFilterData(value)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Handles a panel pick in this order: record usage, apply it to the swipe controller with
     * true, then select it in the view model with false.
     */
    private class FilterSelectConsumer(val scene: EditFilterScene) : Consumer<Optional<Filter>> {
        override fun accept(t: Optional<Filter>) {
            if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 205264).isSupported) {
                return
            }
            // An empty Optional carries no filter, so it is skipped here and later selections are
            // still handled.
            val model = t.get() ?: return
            // The id is passed as a string along with the constant 3.
            FilterUsageUtils.recordUsage(scene.l_3, model.id.toString(), 3)
            scene.getFilterIndicator().applyFilter(true, model)
            scene.getFilterViewModel().selectFilter(model, false)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Ignores every event type except OUTSIDE_TOUCH.
     */
    private class OutsideTouchConsumer(val scene: EditFilterScene): Consumer<FilterViewEvent> {
        override fun accept(t: FilterViewEvent) {
            if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 205266).isSupported) {
                return
            }
            if (t.type == FilterViewEventType.OUTSIDE_TOUCH) {
                scene.dismissFilterPanel()
                // The default-close log comes after the panel is hidden and the toolbar restored.
                scene.getFilterViewModel().logDefaultClose()
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Passes the selector's c member and its b member, as Int, to the view model.
     */
    private class IntensityChangeConsumer(val scene: EditFilterScene) : Consumer<Selector3<IntensityChangeType, Int, Filter>> {
        override fun accept(t: Selector3<IntensityChangeType, Int, Filter>) {
            if (PatchProxy.proxy(arrayOf(t), this, changeQuickRedirect, false, 205265).isSupported) {
                return
            }
            scene.getFilterViewModel().setIntensityOnFilterSelected(t.c, t.b.toInt())
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Given to the swipe controller's constructor; it calls selectFilter with false, while
     * FilterSelectListener passes true.
     */
    private class FilterSelectedHandler(val scene: EditFilterScene) : Function1<Filter?, Unit> {
        override fun invoke(filter: Filter?) {
            if (PatchProxy.proxy(arrayOf(filter), this, changeQuickRedirect, false, 205271).isSupported) {
                return
            }
            scene.getFilterViewModel().selectFilter(filter, false)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Reports swipe results to the view model and blends neighbouring filters in the editor while
     * a swipe is in progress.
     */
    private class FilterSelectListener(private val scene: EditFilterScene, private val intensityStore: FilterIntensityStorage): FilterSlideController.OnFilterChangeListener {
        override fun onFilterSelected(curFilter: Filter?) {
            if (PatchProxy.proxy(arrayOf(curFilter), this, changeQuickRedirect, false, 205274).isSupported) {
                return
            }
            // The true flag is what sets a swipe apart from the false passed by the panel and
            // constructor paths.
            scene.getFilterViewModel().selectFilter(curFilter, true)
        }

        override fun onFilterScrolled(leftFilter: Filter?, rightFilter: Filter?, offset: Float) {
            if (PatchProxy.proxy(arrayOf(leftFilter, rightFilter, offset), this, changeQuickRedirect, false, 205275).isSupported) {
                return
            }
            // Both neighbours are needed to blend, so nothing happens when either side is null.
            if (leftFilter == null || rightFilter == null) return
            // Until the editor exists, scroll updates are dropped, not queued.
            val videoEditor = scene.editViewModel.videoEditor.value ?: return
            // With the flag off, the editor blends by folder and offset only. With it on, each
            // side also gets an intensity from getStoreIntensity, backed by intensityStore and an
            // editor-backed provider.
            if (!EnableFilterIntensityJust.value) {
                videoEditor.setFilter(leftFilter.filterFolder, rightFilter.filterFolder, offset)
            } else {
              videoEditor.setFilterWithIntensity(leftFilter.filterFolder, rightFilter.filterFolder, offset,
                  leftFilter.getStoreIntensity(intensityStore, LeftIntensityGetter(videoEditor)),
                  rightFilter.getStoreIntensity(intensityStore, RightIntensityGetter(videoEditor)))
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * This getter and RightIntensityGetter have identical bodies. They differ only in the
         * number passed to PatchProxy, so each side's lookup can be replaced on its own.
         */
        private class LeftIntensityGetter(private val videoEditor: VideoEditor) : FilterValueProvider {
            /**
             * Returns the editor's current intensity for filterPath unless the proxy supplies a
             * value.
             */
            override fun getFilterValue(filterPath: String): Float {
                val result = PatchProxy.proxy(arrayOf(filterPath), this, changeQuickRedirect, false, 205272)
                if (result.isSupported) {
                    return result.result as Float
                }
                return videoEditor.getFilterIntensity(filterPath)
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }

        private class RightIntensityGetter(private val videoEditor: VideoEditor) : FilterValueProvider {
            /**
             * Returns the editor's current intensity for filterPath unless the proxy supplies a
             * value under this getter's own number.
             */
            override fun getFilterValue(filterPath: String): Float {
                val result = PatchProxy.proxy(arrayOf(filterPath), this, changeQuickRedirect, false, 205273)
                if (result.isSupported) {
                    return result.result as Float
                }
                return videoEditor.getFilterIntensity(filterPath)
            }

            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }
        }
    }
}
