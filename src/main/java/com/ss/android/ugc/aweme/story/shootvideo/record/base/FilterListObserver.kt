/*
 * Applies the filter stored in the record parameters once the available-filter list has more than
 * index entries, then removes itself so this happens only once.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.base

import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.out.AVServiceImpl
import com.ss.android.ugc.aweme.port.`in`.AppContextHolder

class FilterListObserver(
    private val fragment: LegacyRecordFragment,
    private val index: Int
) : Observer<List<Filter>> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onChanged(list: List<Filter>?) {
        // When PatchProxy.proxy reports isSupported, the rest of the body is skipped.
        if (PatchProxy.proxy(
                arrayOf<Any?>(list),
                this,
                changeQuickRedirect,
                false,
                190358
            ).isSupported
        ) {
            return
        }
        // A null or too-short list leaves the observer registered so a later update can try again;
        // for example, index 3 needs at least 4 filters.
        if (list != null && list.size > index) {
            // The filter is looked up from recordParams' filterIndex through filterIndexMapper,
            // not taken from the list, which only decides when to apply.
            fragment.filterModule.filterFunc
                .setCurrentFilter(AVServiceImpl.createIInternalAVServicebyMonsterPlugin(false).filterService.getFilter(fragment.filterIndexMapper.toFilterId(fragment.recordParams().filterIndex())))
            fragment.filterModule.filterFunc.applyFilter(fragment.filterModule.filterFunc.getCurrentFilter())
            AppContextHolder.resourceManager.filterRepository().filterSource.availableFilters.removeObserver(this)
        }
    }
}
