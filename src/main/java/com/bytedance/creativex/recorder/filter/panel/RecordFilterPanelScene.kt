/*
 * Hosts a recording filter panel as a Scene that inflates its layout and, on the first showPanel
 * call, builds a filter view, a filter box view and a combiner over both, then wires them to
 * FilterPanelViewModel. View events reach the view model through Rx subscriptions kept in
 * disposables, and view model state comes back to the views through mapState, selectSubscribe and
 * subscribeEvent callbacks. The initialized flag makes later showPanel calls skip setup and only
 * ask the combiner to show the panel. Setup reads view and the activity, so showPanel needs the
 * scene's view to exist and an AppCompatActivity host.
 */
package com.bytedance.creativex.recorder.filter.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.jedi.arch.BaseJediView
import com.bytedance.scene.Scene
import com.bytedance.ui_component.state.VisibleUiState
import com.ss.android.ugc.aweme.filter.repository.api.FilterBoxRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterGroupUtils
import com.ss.android.ugc.aweme.filter.view.api.FilterBoxView
import com.ss.android.ugc.aweme.filter.view.api.FilterView
import com.ss.android.ugc.aweme.filter.view.internal.FilterCombiner
import com.ss.android.ugc.aweme.filter.view.internal.FilterViewConfigure
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxConfig
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxConfigure
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxViewImpl
import com.ss.android.ugc.aweme.filter.view.internal.filterbox.FilterBoxViewModel
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterCombinerImpl
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterPanelViewImpl
import com.ss.android.ugc.aweme.filter.view.internal.main.FilterPanelViewImpl.FilterPanelConfig
import com.ss.android.ugc.aweme.property.StudioFilterIconStyle
import com.ss.android.ugc.tools.utils.DimenUtils
import com.ss.android.ugc.tools.utils.RxUtils
import com.ss.android.ugc.tools.view.api.Converter
import com.ss.android.ugc.tools.view.api.DefaultConverter
import io.reactivex.disposables.CompositeDisposable

/**
 * The configure lambda is applied to this scene's PanelConfig once, at construction, and
 * filterViewConfigure may be null and is handed through to FilterPanelViewImpl as is.
 */
class RecordFilterPanelScene(
    val filterIntensitySource: FilterIntensitySource,
    val filterRepository: FilterRepository,
    val filterBoxRepository: FilterBoxRepository,
    val filterViewConfigure: FilterViewConfigure?,
    configure: ((PanelConfig.() -> Unit))?
) : Scene(), BaseJediView {


    /**
     * These lateinit views are assigned only inside SetupAction, so reading them before the first
     * showPanel throws UninitializedPropertyAccessException.
     */
    lateinit var filterView: FilterView

    lateinit var filterBoxView: FilterBoxView

    lateinit var combiner: FilterCombiner

    /**
     * This is set only at the end of setup and nothing in this class clears it.
     */
    private var initialized: Boolean = false

    /**
     * This collects every subscription made during setup.
     */
    internal val disposables = CompositeDisposable()

    /**
     * activityRegistryConverter turns the activity into the value the combiner gets, and configure
     * is forwarded to FilterPanelViewImpl.
     */
    inner class PanelConfig(
        var activityRegistryConverter: Converter = DefaultConverter(),
        var configure: ((FilterPanelConfig.() -> Unit))? = null
    )

    /**
     * Because the caller's lambda runs with this config as receiver during construction, anything
     * it sets is already in place when setup reads config later.
     */
    private val config = PanelConfig().also {
        configure?.run { invoke(it) }
    }

    /**
     * The view model is created on first access, which is during setup at the latest.
     */
    val viewModel: FilterPanelViewModel by lazy {
        provideViewModel(this, FilterPanelViewModel::class)
    }

    /**
     * The cast runs on first access and its result is cached, so a host that is not an
     * AppCompatActivity throws ClassCastException there.
     */
    private val activityLazy = lazy<AppCompatActivity> { activity as AppCompatActivity }

    val compatActivity: AppCompatActivity get() = activityLazy.value

    /**
     * This runs the block synchronously with the cached activity.
     */
    fun withActivity(block: (AppCompatActivity) -> Unit) {
        block(compatActivity)
    }

    /** Sets the panel up on its first show, then shows it. */
    fun showPanel() = withActivity(SetupAction())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.record_filter_panel_scene, container, false)
    }

    private inner class SetupAction : (AppCompatActivity) -> Unit {
        override fun invoke(activity: AppCompatActivity) {
            // The views and subscriptions are built only once, on the first show.
            if (!initialized) {
                filterView = FilterPanelViewImpl(
                    view.findViewById<ViewGroup>(R.id.record_filter_extra), this@RecordFilterPanelScene, filterRepository,
                    filterIntensitySource, filterViewConfigure, config.configure
                )
                // Whenever the view model state has disable set, the filter view is told to
                // disable its filters.
                mapState(viewModel) {
                    if (it.disable) {
                        filterView.disableFilter()
                    }
                }
                val boxRoot = view.findViewById<ViewGroup>(R.id.record_filter_extra2)
                val iconCircle = StudioFilterIconStyle.isCircle()
                // In rect style the icon corner radius is 2dp converted to pixels, for example 6
                // at a density of 3, and otherwise it is 0.
                val iconCornerRadius = if (StudioFilterIconStyle.isRect()) {
                    DimenUtils.dp2px(requireSceneContext(), 2f).toInt()
                } else {
                    0
                }
                filterBoxView = FilterBoxViewImpl(
                    boxRoot,
                    this@RecordFilterPanelScene,
                    FilterBoxViewModel(this@RecordFilterPanelScene, filterBoxRepository),
                    FilterBoxConfigure(iconConfig = FilterBoxConfig(iconCircle, iconCornerRadius))
                )

                // The views are passed as suppliers so the combiner reads the fields when it needs
                // them, and its reset callback resets the view model with the activity.
                combiner = FilterCombinerImpl(
                    { filterView },
                    { filterBoxView },
                    config.activityRegistryConverter.convert(compatActivity),
                    { viewModel.reset(compatActivity) }
                )

                disposables.add(filterView.filterChanges().subscribe({
                    viewModel.selectFilter(it.get())
                }, RxUtils.ERROR_CONSUMER))

                disposables.add(filterView.intensityChanges().subscribe(
                    { tuple ->
                        withActivity {
                            // The tuple's third value goes first and its second value goes second.
                            viewModel.filterApi.setFilterIntensityLevel(tuple.third, tuple.second)
                        }
                    },
                    RxUtils.ERROR_CONSUMER
                ))

                // Action events are forwarded into the view model's own subject.
                disposables.add(
                    filterView.actionEvents().subscribe(
                        { viewModel._filterViewActions.onNext(it) },
                        RxUtils.ERROR_CONSUMER
                    )
                )

                disposables.add(
                    filterView.enableChanges().subscribe({ enabled ->
                        viewModel.setFilterEnabled(enabled)
                    }, RxUtils.ERROR_CONSUMER)
                )

                disposables.add(
                    filterBoxView.slideEvents().subscribe({ event ->
                        viewModel.onFilterSlide(event)
                    }, RxUtils.ERROR_CONSUMER)
                )

                disposables.add(filterBoxView.dismissEvents().subscribe(
                    {
                        // Dismissing the filter box clears the view model's filter id.
                        viewModel.resetFilterId()
                    },
                    RxUtils.ERROR_CONSUMER
                ))

                disposables.add(combiner.panelShowState().subscribe({ visible ->
                    if (!visible) {
                        withActivity {
                            mapState(viewModel) {
                                if (it.ui is VisibleUiState) {
                                    viewModel.setPanelShown(false)
                                }
                            }
                        }
                    }
                }, RxUtils.ERROR_CONSUMER))

                viewModel.selectSubscribe(dataProperty) {
                    filterView.setFilterData(it)
                }

                // Only pushes a selection that the view does not already show.
                viewModel.selectSubscribe(selectionProperty) {
                    // This keeps a selection that came from the view through filterChanges from
                    // being pushed back to it.
                    if (!FilterGroupUtils.isSameFilter(it, filterView.currentFilter())) {
                        filterView.selectFilter(it)
                    }
                }

                // An enter-filter-box event from the view model opens the box through the
                // combiner.
                viewModel.subscribeEvent(enterFilterBoxEventProperty) {
                    combiner.showFilterBox()
                }

                // The flag is set only after all wiring, so if an earlier step throws, the next
                // showPanel runs setup again.
                initialized = true
            }

            // This runs on every call, whether or not setup ran.
            combiner.showPanel()
        }
    }

    companion object

}
