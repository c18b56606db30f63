package com.bytedance.creativex.recorder.filter.core

import androidx.lifecycle.LiveData
import com.bytedance.als.ComponentApi
import com.bytedance.als.ObservableValue
import com.bytedance.als.SafeLiveData
import com.ss.android.ugc.aweme.filter.Filter

/**
 * applyFilter defaults notifyEvent to false, so listeners are not told of a change unless the
 * caller asks.
 */
interface FilterRecorder : ComponentApi {
    /**
     * May hold null, so readers must handle the case of no current filter.
     */
    val currentFilter: ObservableValue<Filter?>

    /**
     * Apply filter directly.
     *
     * @param filePath The file path.
     * @param keepIntensity Whether the current intensity is kept.
     * @param withAnimation Whether the intensity is updated with animation.
     * @param notifyEvent Whether the change is notified to listeners.
     */
    fun applyFilter(
            filter: Filter,
            filePath: String? = null,
            keepIntensity: Boolean,
            withAnimation: Boolean,
            notifyEvent: Boolean = false
    )

    /**
     * Get all filter sources.
     */
    fun getFilterSources(): LiveData<List<FilterSourceData>>

    /**
     * Membership is keyed by the category string alone.
     */
    fun containsFilter(category: String): Boolean

    fun addFilter(category: String)

    fun removeFilter(category: String)


    /**
     * Set the intensity of the filter.
     *
     * @param intensity New intensity for the filter.
     */
    fun setFilterIntensity(filter: Filter, intensity: Float)

    fun selectFilter(filter: Filter, position: Int)

    fun setFilterEnabled(enabled: Boolean)

    /**
     * When sourceName is omitted, the built-in source named "build_in" is targeted.
     */
    fun setSourceEnabled(enabled: Boolean, sourceName: String = BUILD_IN_FILTER_NAME)


    /**
     * Get current filter source.
     */
    fun getCurrentFilterSource(): LiveData<FilterSourceData?>

    fun selectFilterSource(source: FilterSourceData)

    /**
     * Switch filter events.
     *
     * Listen on the changes of filter.
     */
    fun getSwitchEvents(): SafeLiveData<FilterSwitchEvent>

    fun getFilterActions(): SafeLiveData<FilterActionEvent>

}
