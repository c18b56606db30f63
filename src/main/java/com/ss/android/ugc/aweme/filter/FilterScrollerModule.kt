package com.ss.android.ugc.aweme.filter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter

/**
 * The legacy filter panel's row of filters in [scroller]: the filter box's entry (with a
 * [presenter]) and one item per available filter that the box offers. A tap picks the filter
 * through [FilterViewModel]; the scroll listener hears its index and, with [trackEnabled], the track
 * listener logs it. With [scrollEnabled] the row scrolls to the picked filter ([animateEnabled]:
 * smoothly). [filterPanel] is the panel the view reports to (kept, nothing is asked of it).
 */
class FilterScrollerModule internal constructor(
    private val activity: AppCompatActivity,
    val filterPanel: FilterPanel?,
    filterRepository: FilterRepository,
    private val scroller: LinearLayout,
    private val videoParams: AVETParameter?,
    private val presenter: FilterPresenter?,
    private val animateEnabled: Boolean,
    private val scrollEnabled: Boolean,
    private val trackEnabled: Boolean,
    private val scrollListener: ScrollListener?,
    private val trackListener: TrackListener?
) {
    private val repository: FilterRepository =
            if (presenter != null) ShownFilterRepository(filterRepository, presenter.boxRepository) else filterRepository
    private val viewModel = ViewModelProviders.of(activity)[FilterViewModel::class.java]
    private var filters: List<Filter> = emptyList()

    init {
        presenter?.onClosed = { refresh() }
        refresh()
    }

    fun refresh() {
        scroller.removeAllViews()
        presenter?.entryView()?.let { scroller.addView(it) }
        filters = repository.getFilterList().filter { FilterIndexHelper.isFilterAvailable(repository, it) }
        filters.forEachIndexed { index, filter ->
            val item = TextView(activity)
            item.text = filter.name
            item.tag = filter
            item.setPadding(24, 16, 24, 16)
            item.setOnClickListener {
                FilterViewModel.selectFilter(activity, filter)
                scrollListener?.onFilterSelected(filter, index)
                if (trackEnabled) trackListener?.onFilterSelected(filter, videoParams)
                mark(filter)
            }
            scroller.addView(item, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        mark(viewModel.selectedFilter().value?.first)
    }

    /** Tells the picked filter again, so that the panel's observers apply it anew. */
    fun publishSelectedFilter() {
        val selected = viewModel.selectedFilter()
        selected.value = selected.value
        mark(selected.value?.first)
    }

    private fun mark(filter: Filter?) {
        var picked: View? = null
        for (i in 0 until scroller.childCount) {
            val child = scroller.getChildAt(i) as? TextView ?: continue
            val isPicked = filter != null && (child.tag as? Filter)?.id == filter.id
            child.setTextColor(if (isPicked) Color.YELLOW else Color.WHITE)
            if (isPicked) picked = child
        }
        val row = scroller.parent as? HorizontalScrollView ?: return
        if (!scrollEnabled || picked == null) return
        val target: View = picked
        row.post { if (animateEnabled) row.smoothScrollTo(target.left, 0) else row.scrollTo(target.left, 0) }
    }
}
