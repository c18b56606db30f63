/*
 * Builds and drives a filter panel. The panel is configured through FilterViewBuilder, inflated
 * lazily on the first show, and wired to a seek bar, a scroller module and optional presenter
 * transitions. A private LifecycleHolder follows the panel's transitions, STARTED on enter and
 * CREATED on cancel, so the selected-filter observer only receives updates while the panel is
 * showing. Selection flows through the activity-scoped FilterViewModel. The observer updates
 * currentFilter and the seek bar, then reports through broadcaster, which forwards every event to
 * each registered listener in insertion order.
 */
package com.ss.android.ugc.aweme.filter

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.filter.repository.api.FilterBoxRepository
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper
import com.ss.android.ugc.aweme.filter.widget.FilterBeautySeekBar
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.filtercallback.FilterEventListener
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter
import com.ss.android.ugc.aweme.transition.TransitionAdapter
import com.ss.android.ugc.aweme.transition.TransitionListener.TransitionListenerAdapter
import com.ss.android.ugc.tools.view.a.DialogStateListener
import com.ss.android.ugc.tools.view.a.KeyEventListener

class FilterViewImpl private constructor(
    params: FilterParams,
    filterRepository: FilterRepository,
    intensityRepository: Lazy<FilterBoxRepository>
) : LifecycleObserver, FilterView {
    internal lateinit var lifecycleOwner: LifecycleHolder
    internal var activity: AppCompatActivity? = null
    private var rootView: View? = null
    private var container: FrameLayout? = null
    internal var seekBarEnabled = false
    private var scrollerContainer: FrameLayout? = null
    val listeners: MutableList<FilterEventListener> = ArrayList()
    private val scrollEnabled: Boolean
    lateinit var transitionHelper: FilterEffectController
    lateinit var intensityStore: FilterIntensitySource
    internal var pendingRunnable: Runnable? = null
    private val animateEnabled: Boolean
    private val trackEnabled: Boolean
    private var videoParams: AVETParameter? = null
    var currentFilter: Filter? = null
    private lateinit var intensityStoreLazy: Lazy<FilterBoxRepository>
    internal lateinit var filterRepository: FilterRepository
    internal var presenter: FilterPresenter? = null
    internal lateinit var beautySeekBar: FilterBeautySeekBar
    internal lateinit var scrollerModule: FilterScrollerModule
    private var filterCallback: FilterPanel? = null
    private var panel: FilterEffectController? = null
    private var listenerRegistry: DialogStateListener? = null
    private val visibilityListener: KeyEventListener = FilterKeyEventListener(this)

    /**
     * Requires activity and container to be set. The container is emptied before init runs, and
     * after the first inflation init only refreshes the scroller.
     */
    override fun show() {
        container!!.removeAllViews()
        init(activity!!, container!!)
        panel!!.show(TransitionAdapter())
        listenerRegistry?.onShow(visibilityListener)
    }

    override fun select(filter: Filter) {
        // After onDestroy clears activity, selection becomes a no-op.
        if (activity == null) {
            return
        }
        FilterViewModel.selectFilter(activity!!, filter)
    }

    fun hide() {
        panel?.hide(TransitionAdapter())
        listenerRegistry?.onDismiss(visibilityListener)
    }

    private fun init(activity: AppCompatActivity, container: FrameLayout) {
        // Panel already inflated: only refresh the existing scroller.
        if (rootView != null) {
            scrollerModule.refresh()
            return
        }
        // Registering here lets onDestroy run on the activity's ON_DESTROY.
        activity.lifecycle.addObserver(this)
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_filter_view, container, false)
        val contentLayout = rootView!!.findViewById<LinearLayout>(R.id.filter_content_layout)
        beautySeekBar = rootView!!.findViewById(R.id.filter_seek_bar)
        if (seekBarEnabled) {
            // The seek bar only gets a listener when enabled; otherwise it is removed from layout.
            beautySeekBar.setOnSeekBarChangeListener(FilterSeekBarListener(this))
        } else {
            beautySeekBar.visibility = View.GONE
        }
        panel = FilterEffectController(container, rootView!!, contentLayout)
        rootView!!.findViewById<View>(R.id.filter_click_area)
                .setOnClickListener(FilterPanelClickListener(this))
        panel!!.setTransitionListener(object : TransitionListenerAdapter() {
            override fun onTransitionStart() {
                // Marking STARTED first makes the lifecycleOwner-bound observer active, so
                // re-posting currentFilter right after reaches it.
                lifecycleOwner.registry.markState(Lifecycle.State.STARTED)
                ViewModelProviders.of(activity)[FilterViewModel::class.java].selectedFilter()
                        .value = Pair<Filter?, String?>(currentFilter, null)
                broadcaster.onFilterStart(null)
            }

            override fun onTransitionCancel() {
                // Dropping back to CREATED makes that observer inactive until the next show.
                lifecycleOwner.registry.markState(Lifecycle.State.CREATED)
                broadcaster.onFilterStop(null)
            }
        })
        // A presenter, and with it transitionHelper, exists only when params carried a
        // contentLayout; otherwise null is passed to the scroller module. Reading
        // intensityStoreLazy.value here is the first point where the box repository is created.
        if (scrollerContainer != null) {
            val repository = filterRepository
            val filterBoxProvider: FilterBoxProvider = FilterBoxProvider.newInstance(activity, repository)
            presenter = FilterPresenter(filterBoxProvider, activity, scrollerContainer!!, intensityStoreLazy.value)
            transitionHelper = FilterEffectController(container, rootView!!, contentLayout)
            presenter!!.transitionListener = object : TransitionListenerAdapter() {
                override fun onTransitionStart() {
                    // The presenter's transition start hides this controller, and its exit start
                    // shows it again.
                    transitionHelper.hide(TransitionAdapter())
                }

                override fun onExitStart() {
                    transitionHelper.show(TransitionAdapter())
                }
            }
        }
        val scroller = rootView!!.findViewById<LinearLayout>(R.id.filter_scroller_layout)
        // Scroll and track callbacks drive the seek bar, so they are created only when it is
        // enabled.
        val scrollListener = if (seekBarEnabled) ScrollListener(this) else null
        val trackListener = if (seekBarEnabled) TrackListener(this) else null
        scrollerModule = FilterScrollerModule(
                activity,
                filterCallback,
                filterRepository,
                scroller,
                videoParams,
                presenter,
                animateEnabled,
                scrollEnabled,
                trackEnabled,
                scrollListener,
                trackListener
        )
        val model = ViewModelProviders.of(activity)[FilterViewModel::class.java]
        // Bound to the activity lifecycle, so refresh events are handled even while the panel is
        // hidden.
        model.refreshEvent().observe(activity, Observer {
            scrollerModule.publishSelectedFilter()
        })
        ViewModelProviders.of(activity)[FilterViewModel::class.java].selectedFilter()
                .observe(lifecycleOwner, Observer { filterListPair ->
                    currentFilter = null
                    val filter = if (filterListPair != null) filterListPair.first else null
                    val name = filterListPair?.second
                    if (filter == null) return@Observer
                    // Filters the repository does not report as available are ignored; neither the
                    // seek bar nor the listeners hear of them.
                    if (!FilterIndexHelper.isFilterAvailable(filterRepository, filter)) return@Observer
                    currentFilter = filter
                    if (seekBarEnabled) {
                        // intensityStore is read only when the seek bar is enabled, so those
                        // configurations need filterData in params. An intensity of 0 hides the
                        // bar.
                        if (intensityStore.intensityOf(filter) == 0f) {
                            beautySeekBar.visibility = View.GONE
                        } else {
                            beautySeekBar.visibility = View.VISIBLE
                            beautySeekBar.setProgress(FilterIndexHelper.progressOf(intensityStore, filter))
                            val defaultProgress = FilterIndexHelper.defaultProgressOf(intensityStore, filter)
                            // A default at either end of 0..100 would sit on a bar end, so -1 is
                            // passed to hide the dot.
                            if (defaultProgress == 0 || defaultProgress == 100) {
                                beautySeekBar.setDefaultDotProgress(-1)
                            } else {
                                beautySeekBar.setDefaultDotProgress(FilterIndexHelper.defaultProgressOf(intensityStore, filter))
                            }
                        }
                    }
                    broadcaster.onFilterNameChanged(filter, name)
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // LifecycleRegistry is stepped down through CREATED before DESTROYED. Reaching DESTROYED
        // also removes LiveData observers bound to lifecycleOwner.
        lifecycleOwner.registry.markState(Lifecycle.State.CREATED)
        lifecycleOwner.registry.markState(Lifecycle.State.DESTROYED)
        rootView = null
        // Clearing listeners silences broadcaster for any late callbacks.
        listeners.clear()
        activity = null
    }

    /**
     * Fans each event out to every entry in listeners. onFilterStart and onFilterStop are sent
     * with a null filter from the panel transitions.
     */
    val broadcaster: FilterEventListener = object : FilterEventListener {
        override fun onFilterIndexChanged(filter: Filter?, p: Int) {
            listeners.forEach { it.onFilterIndexChanged(filter, p) }
        }

        override fun onFilterNameChanged(filter: Filter?, s: String?) {
            listeners.forEach { it.onFilterNameChanged(filter, s) }
        }

        override fun onFilterStart(filter: Filter?) {
            listeners.forEach { it.onFilterStart(filter) }
        }

        override fun onFilterStop(filter: Filter?) {
            listeners.forEach { it.onFilterStop(filter) }
        }

        override fun onFilterReset(filter: Filter?) {
            listeners.forEach { it.onFilterReset(filter) }
        }
    }

    class FilterViewBuilder(activity: AppCompatActivity, container: FrameLayout) {
        var config: FilterParams
        /**
         * Lazy, so the repository is only created if init builds a presenter.
         */
        private var intensityStoreLazy: Lazy<FilterBoxRepository> = lazy {
            FilterBoxRepositoryFactory.create()
        }
        private var filterRepository: FilterRepository = AppServices.instance().filterModule().filterRepository()

        fun setCallback(callback: FilterPanel): FilterViewBuilder {
            config.filterPanel = callback
            return this
        }

        /**
         * The listener is stored as shortVideoContext and becomes the first entry in listeners.
         */
        fun setInitialFilter(listener: FilterEventListener): FilterViewBuilder {
            config.shortVideoContext = listener
            return this
        }

        fun setVideoParams(params: AVETParameter): FilterViewBuilder {
            config.parameter = params
            return this
        }

        /**
         * Stored in config.isDismissed, which the constructor reads back as seekBarEnabled.
         */
        fun setSeekBarEnabled(enabled: Boolean): FilterViewBuilder {
            config.isDismissed = enabled
            return this
        }

        fun build(): FilterView {
            return FilterViewImpl(config, filterRepository, intensityStoreLazy)
        }

        init {
            config = FilterParams(activity)
            config.container = container
        }
    }

    /**
     * The registry starts in INITIALIZED, so observers bound to it receive nothing until the first
     * panel transition marks STARTED.
     */
    internal class LifecycleHolder : LifecycleOwner {
        val registry: LifecycleRegistry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle {
            return registry
        }
    }

    /**
     * Copies params into fields. scrollEnabled comes from isShowing, animateEnabled from isLoading
     * and trackEnabled from isInitialized. intensityStore is assigned only when filterData is
     * non-null.
     */
    init {
        this.filterRepository = filterRepository
        intensityStoreLazy = intensityRepository
        activity = params.activity
        container = params.container
        scrollerContainer = params.contentLayout
        filterCallback = params.filterPanel
        videoParams = params.parameter
        scrollEnabled = params.isShowing
        animateEnabled = params.isLoading
        val eventListener = params.shortVideoContext
        if (eventListener != null) listeners.add(eventListener)
        listenerRegistry = params.dialog
        lifecycleOwner = LifecycleHolder()
        seekBarEnabled = params.isDismissed
        params.filterData?.let { intensityStore = it }
        trackEnabled = params.isInitialized
    }
}
