/*
 * Keeps the record screen's filter state and pushes it to the camera. The paths that show a filter
 * build a FilterApplyData, run it through filterInitializer and end in showOnCamera. showOnCamera
 * records the intensity it used in appliedIntensity, which reapplies and kept intensities later
 * reuse. Only the applyFilter that takes a file path picks a new current filter and posts switch
 * events, and selectFilterSource clears the current filter. Applies and intensity changes do
 * nothing without a current source; create selects the built-in one.
 */
package com.bytedance.creativex.recorder.filter.core

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.ComponentApi
import com.bytedance.als.LiveState
import com.bytedance.als.LogicComponent
import com.bytedance.als.SafeLiveData
import com.bytedance.creativex.recorder.filter.adapter.RecorderIntensityAdapter
import com.bytedance.creativex.recorder.filter.swipe.SwipeDirection
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.progress2Intensity
import com.ss.android.ugc.aweme.filter.repository.internal.main.asIntensitySource
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent

/**
 * The record screen's filter logic: the filter sources, the current source and filter, and the
 * filter the camera shows. Each apply goes through [filterInitializer] before the camera gets it;
 * a disabled source or filters turned off leave the camera without a filter.
 */
class FilterLogicComponent(
    private val diContainer: ObjectContainer,
    private val activity: AppCompatActivity,
    private val callback: Callback,
    private val filterInitializer: (FilterApplyData) -> FilterApplyData,
    private val beautyEnabledProvider: () -> Boolean
) : LogicComponent(), FilterApiComponent {

    /** What the host hands the filter logic; the record screen adds nothing to it. */
    interface Callback

    /**
     * Looked up in the container on first use, which is create at the latest.
     */
    private val camera by lazy { diContainer.get(CameraComponent::class.java, null) }

    override val currentFilter = LiveState<Filter?>(null)
    private val sources = MutableLiveData<List<FilterSourceData>>(emptyList())
    private val currentSource = MutableLiveData<FilterSourceData?>(null)
    private val switchEvents = SafeLiveData<FilterSwitchEvent>()
    private val filterActions = SafeLiveData<FilterActionEvent>()
    /**
     * Category names the record screen has added; only containsFilter reads them.
     */
    private val categories = LinkedHashSet<String>()
    private var filterEnabled = true
    private var filterWithCategory = false

    /** The intensity the camera shows the current filter with. */
    private var appliedIntensity: Float? = null

    override fun provideApi(): ComponentApi = this

    /**
     * The built-in source goes first: the filter service's filters (loaded afresh for the page),
     * with the record panel's stored intensities.
     */
    override fun create() {
        super.create()
        val service = AppServices.instance().filterService()
        service.filterSource().fetchFilters(true)
        selectFilterSource(FilterSourceData(BUILD_IN_FILTER_NAME, service.filterSource(),
            service.filterPanelConfigProvider().provide().intensityStorage.asIntensitySource(RecorderIntensityAdapter(camera.cameraView.effectController)),
            FilterLogicStore()))
    }

    override fun applyFilter(filter: Filter, filePath: String?, keepIntensity: Boolean, withAnimation: Boolean, notifyEvent: Boolean) {
        val source = currentSource.value ?: return
        // A kept intensity applies only when the same filter is applied again; a new filter takes
        // the source's stored intensity.
        val intensity = if (keepIntensity && filter == currentFilter.value) appliedIntensity else null
        // With no path given, the filter's own file path is used, or an empty string when it has
        // none.
        val data = filterInitializer(FilterApplyData(filter, source, filePath ?: filter.filterFilePath ?: "", intensity ?: source.intensitySource.intensityOf(filter)))
        // Read before currentFilter is replaced, so the switch event can name the previous filter.
        val prev = currentFilter.value
        showOnCamera(data)
        currentFilter.value = filter
        if (prev != filter) {
            switchEvents.setValue(switchEvent(prev, filter, source))
        }
        if (notifyEvent) {
            filterActions.setValue(FilterActionEvent(data, indexOf(source, filter)))
        }
    }

    override fun applyFilter(filter: Filter, reason: CharSequence?, forceUpdate: Boolean, withAnimation: Boolean, keepIntensity: Boolean) {
        if (forceUpdate) {
            // A forced update takes the full path and always posts a filter action.
            applyFilter(filter, null, keepIntensity, withAnimation, true)
        } else {
            // Not a new pick: the camera goes back to the filter it had before the preview.
            val source = currentSource.value ?: return
            val intensity = if (keepIntensity && filter == currentFilter.value) appliedIntensity else null
            // Only the camera changes here: currentFilter stays as it was and no event is posted.
            showOnCamera(filterInitializer(FilterApplyData(filter, source, filter.filterFilePath ?: "", intensity ?: source.intensitySource.intensityOf(filter))))
        }
    }

    override fun getFilterSources(): LiveData<List<FilterSourceData>> = sources

    override fun containsFilter(category: String): Boolean = category in categories

    override fun addFilter(category: String) {
        categories.add(category)
    }

    override fun removeFilter(category: String) {
        categories.remove(category)
    }

    override fun setFilterIntensity(filter: Filter, intensity: Float) {
        val source = currentSource.value ?: return
        // The new value is stored even for a filter that is not current; the camera changes only
        // for the current one.
        source.intensitySource.setProgress(filter, intensity)
        if (filter == currentFilter.value) {
            showOnCamera(filterInitializer(FilterApplyData(filter, source, filter.filterFilePath ?: "", intensity)))
        }
    }

    override fun setFilterIntensityLevel(filter: Filter, level: Int) {
        val source = currentSource.value ?: return
        // The bar's progress becomes an intensity through the source's value provider.
        setFilterIntensity(filter, filter.progress2Intensity(level, source.intensitySource.getValueProvider()))
    }

    override fun selectFilter(filter: Filter, position: Int) {
        // Applied without notify, so the action posted next carries the caller's position instead
        // of the list index; appliedIntensity then holds what showOnCamera just used.
        applyFilter(filter, null, false, true, false)
        val source = currentSource.value ?: return
        filterActions.setValue(FilterActionEvent(FilterApplyData(filter, source, filter.filterFilePath ?: "", appliedIntensity), position))
    }

    override fun setFilterEnabled(enabled: Boolean) {
        filterEnabled = enabled
        reapply()
    }

    override fun setSourceEnabled(enabled: Boolean, sourceName: String) {
        // Every source with that name is switched; the camera shows the change only if one of them
        // is current.
        sources.value.orEmpty().filter { it.name == sourceName }.forEach { it.logicStore.enabled = enabled }
        reapply()
    }

    override fun getCurrentFilterSource(): LiveData<FilterSourceData?> = currentSource

    override fun selectFilterSource(source: FilterSourceData) {
        // A source not yet listed is appended, so sources keeps the order in which sources were
        // first selected.
        if (source !in sources.value.orEmpty()) {
            sources.value = sources.value.orEmpty() + source
        }
        // Switching to another source drops the current filter and sends the camera a null filter
        // at zero intensity, with no switch event; reselecting the current source keeps both.
        if (currentSource.value != source) {
            currentSource.value = source
            currentFilter.value = null
            appliedIntensity = null
            camera.cameraView.setFilter(null, null, 1f, 0f, 0f)
        }
    }

    override fun getSwitchEvents(): SafeLiveData<FilterSwitchEvent> = switchEvents

    override fun getFilterActions(): SafeLiveData<FilterActionEvent> = filterActions

    override fun setFilterEnabledWithCategory(enabled: Boolean) {
        filterWithCategory = enabled
    }

    private fun reapply() {
        // With no current filter there is nothing to refresh; the last shown intensity is reused.
        val filter = currentFilter.value ?: return
        val source = currentSource.value ?: return
        showOnCamera(filterInitializer(FilterApplyData(filter, source, filter.filterFilePath ?: "", appliedIntensity)))
    }

    private fun showOnCamera(data: FilterApplyData) {
        val intensity = data.intensity ?: data.source.intensitySource.intensityOf(data.filter)
        appliedIntensity = intensity
        // Filters turned off or a disabled source send the camera a null path, while the intensity
        // is still recorded.
        val shown = if (filterEnabled && data.source.logicStore.enabled) data.filePath else null
        camera.cameraView.setFilter(shown, shown, 1f, intensity, intensity)
    }

    /**
     * List.indexOf gives -1 when the filter is not among the source's available filters.
     */
    private fun indexOf(source: FilterSourceData, filter: Filter): Int =
        source.repository.filterSource.availableFilters.value.orEmpty().indexOf(filter)

    private fun switchEvent(prev: Filter?, cur: Filter, source: FilterSourceData): FilterSwitchEvent {
        // LEFT only when the previous filter sits later in the list, as in a move from index 3 to
        // 1. A first filter or a move from 1 to 3 gives RIGHT.
        val direction = if (prev != null && indexOf(source, prev) > indexOf(source, cur)) SwipeDirection.LEFT else SwipeDirection.RIGHT
        return FilterSwitchEvent(prev?.let { it to source }, cur to source, direction)
    }
}
