package com.ss.android.ugc.aweme.story.shootvideo.record.base

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.filter.module.FilterModule
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder
import com.ss.android.ugc.aweme.port.`in`.FilterService

/**
 * The legacy record screen's fragment, as its filter list observer reads it: its filter module,
 * the record params it was opened with (its arguments) and the mapper of their filter index.
 */
open class LegacyRecordFragment : Fragment() {
    val filterModule = FilterModule()

    val filterIndexMapper = FilterIndexMapper(AppContextHolder.resourceManager)

    fun recordParams(): RecordParams = RecordParams(arguments?.getInt(KEY_FILTER_INDEX) ?: 0)

    class RecordParams(private val filterIndex: Int) {
        /** The index of the filter to apply, in the repository's full list. */
        fun filterIndex(): Int = filterIndex
    }

    /**
     * The record params count every filter of the repository; the filter service reads only the
     * ones it still offers (removed ones left out), so an index is mapped by the filter's id.
     */
    class FilterIndexMapper(private val service: FilterService) {
        /** The filter's index among the offered ones; -1 when it is unknown or removed. */
        fun toFilterId(index: Int): Int {
            val filter = service.filterRepository().getFilterList().getOrNull(index) ?: return -1
            return service.getFilters().indexOfFirst { it.id == filter.id }
        }
    }

    companion object {
        const val KEY_FILTER_INDEX = "filter_index"
    }
}
