/*
 * Keeps the panel's filter list, the current pick and the seek bar, and reports what the user does
 * through PublishSubjects, which pass on only events sent after subscription. A tap on a row calls
 * select and then emits the pick. When the host calls setSelectedFilter, select runs and then
 * onFilterSet, and nothing is emitted on the pick stream. Moving the seek bar emits the intensity
 * for the current filter. The list starts empty, is filled from the repository on the first show
 * and is replaced by setFilterData.
 */
package com.ss.android.ugc.aweme.filter.view.internal.main

import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.Selector3
import com.bytedance.jedi.model.util.Optional
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.intensity2Progress
import com.ss.android.ugc.aweme.filter.view.action.FilterListEvent
import com.ss.android.ugc.aweme.filter.view.action.FilterViewActionEvent
import com.ss.android.ugc.aweme.filter.repository.api.FilterIntensitySource
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.view.api.FilterView
import com.ss.android.ugc.aweme.filter.view.api.FilterViewEvent
import com.ss.android.ugc.aweme.filter.view.api.FilterViewEventType
import com.ss.android.ugc.aweme.filter.view.api.IntensityChangeType
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The filter panel placed in the host's root: an intensity seek bar over a row of filters. A pick
 * in the row is reported through [observeFilterSelected]; a selection the host makes
 * ([setSelectedFilter]) is handed to [onFilterSet]. A touch on the root outside the panel is
 * reported as [FilterViewEventType.OUTSIDE_TOUCH]. Until the host gives the filter data, the panel
 * lists the repository's filters.
 */
open class FilterBoxView(
    private val root: ViewGroup,
    val lifecycleOwner: LifecycleOwner,
    private val filterRepository: FilterRepository,
    private val intensitySource: FilterIntensitySource,
    val configure: DefaultFilterViewConfigure?,
    private val onFilterSet: (Filter) -> Unit
) : FilterView {
    private val filterSelected = PublishSubject.create<Optional<Filter>>()
    private val intensityChanged = PublishSubject.create<Selector3<IntensityChangeType, Int, Filter>>()
    private val panelEvents = PublishSubject.create<FilterViewEvent>()
    private val actions = PublishSubject.create<FilterViewActionEvent>()
    private val enabled = PublishSubject.create<Boolean>()
    /**
     * The adapter reads this list directly, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    internal val filters = ArrayList<Filter>()
    /**
     * Null means filters are off, before the first pick or after disableFilter; no intensity is
     * emitted while it is null.
     */
    internal var currentFilter: Filter? = null
    private val adapter = FilterAdapter()
    internal val seekBar = SeekBar(root.context)
    internal val panel = LinearLayout(root.context)

    init {
        val context = root.context
        // A range of 0..100, the scale of the progress that intensity2Progress gives.
        seekBar.max = 100
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user emit; the progress set in select has fromUser false, so
                // it is not echoed back.
                if (fromUser) emitIntensity(IntensityChangeType.DRAGGING)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            // The release is emitted even when the progress did not change, as after a tap without
            // a drag.
            override fun onStopTrackingTouch(bar: SeekBar) = emitIntensity(IntensityChangeType.RELEASED)
        })
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        panel.orientation = LinearLayout.VERTICAL
        panel.setBackgroundColor(0xE6161823.toInt())
        // A clickable panel consumes its own touches, so they do not reach root's touch listener
        // and do not count as outside touches.
        panel.isClickable = true
        panel.addView(seekBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        panel.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(panel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && root.visibility == View.VISIBLE) {
                panelEvents.onNext(FilterViewEvent(FilterViewEventType.OUTSIDE_TOUCH))
            }
            true
        }
        root.visibility = View.GONE
    }

    internal fun emitIntensity(type: IntensityChangeType) {
        // With no current filter, the change is dropped.
        val filter = currentFilter ?: return
        intensityChanged.onNext(Selector3(type, seekBar.progress, filter))
    }

    override fun show() {
        // The repository is read only while the list is empty. After setFilterData, later
        // repository fetches are not picked up here, unless the data given was empty.
        if (filters.isEmpty()) {
            filters.addAll(filterRepository.getFilterList())
            adapter.notifyDataSetChanged()
        }
        root.visibility = View.VISIBLE
    }

    override fun hide() {
        root.visibility = View.GONE
    }

    /** A picked filter that the new data no longer holds is reported as a [FilterListEvent]. */
    override fun setFilterData(data: Map<EffectCategoryResponse, List<Filter>>) {
        filters.clear()
        // Categories are flattened in the map's iteration order; a LinkedHashMap, such as
        // toCategoryMap builds, keeps the category order.
        data.values.forEach { filters.addAll(it) }
        adapter.notifyDataSetChanged()
        // The pick is kept even when the new data lacks it; the host decides what to do from the
        // event.
        val picked = currentFilter ?: return
        // Matched by id: a pick with id 7 and new data without 7 emits one event, and the
        // selection stays.
        if (filters.none { it.id == picked.id }) actions.onNext(FilterListEvent(FilterListEvent.Payload(picked)))
    }

    override fun actionEvents(): Observable<FilterViewActionEvent> = actions

    /** True each time a pick in the row turns filters back on. */
    override fun enableChanges(): Observable<Boolean> = enabled

    override fun disableFilter() {
        // Neither emits a pick nor moves the seek bar; the next tap on a row emits true on
        // enableChanges.
        currentFilter = null
        adapter.notifyDataSetChanged()
    }

    override fun currentFilter(): Filter? = currentFilter

    override fun setSelectedFilter(filter: Filter) {
        // select runs first, so onFilterSet finds currentFilter and the seek bar already updated.
        select(filter)
        onFilterSet(filter)
    }

    internal fun select(filter: Filter) {
        currentFilter = filter
        // The seek bar moves to the intensity the source holds for this filter. Because fromUser
        // is false, no intensity event is sent.
        seekBar.progress = filter.intensity2Progress(intensitySource.intensityOf(filter), intensitySource.getValueProvider())
        // All rows are rebound so the highlight moves to the new pick.
        adapter.notifyDataSetChanged()
    }

    override fun observeFilterSelected(): Observable<Optional<Filter>> = filterSelected

    override fun observeIntensityChanged(): Observable<Selector3<IntensityChangeType, Int, Filter>> = intensityChanged

    override fun observePanelEvents(): Observable<FilterViewEvent> = panelEvents

    private inner class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // 12 dp of padding on each side, in pixels.
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            text.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun getItemCount(): Int = filters.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val filter = filters[position]
            val text = holder.itemView as TextView
            text.text = filter.name
            // The highlight uses Filter's equality, not the id match used in setFilterData.
            text.setTextColor(if (filter == currentFilter) Color.YELLOW else Color.WHITE)
            text.setOnClickListener {
                // true is emitted only when the tap ends a cleared selection, either the first
                // pick or the first pick after disableFilter.
                if (currentFilter == null) enabled.onNext(true)
                // The pick is stored before it is emitted, so subscribers that call
                // currentFilter() get the new filter.
                select(filter)
                filterSelected.onNext(Optional.of(filter))
            }
        }
    }
}
