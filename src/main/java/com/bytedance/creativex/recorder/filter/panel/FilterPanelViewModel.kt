/*
 * Drives the recorder's filter panel by holding a FilterPanelState and copying into it the filter
 * API's current filter and the repository's category map, while user picks are applied through
 * filterApi. onStart ties the observers to this lifecycle, clears any queued filter id and starts
 * a fetch. An id queued by selectFilterById is picked only once availableFilters delivers a filter
 * with that id. Showing or hiding the panel updates the state, pushes a value to visibilityEvents
 * and sends an event to the camera component. Picks made from inside state callbacks are posted to
 * mainHandler rather than run in place.
 */
package com.bytedance.creativex.recorder.filter.panel

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.Observer
import com.bytedance.creativex.recorder.filter.core.FilterApiComponent
import com.bytedance.ktx.toLiveData
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.repository.api.FilterRepository
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterGroupUtils
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper
import com.ss.android.ugc.aweme.filter.view.action.FilterListEvent
import com.ss.android.ugc.aweme.filter.view.action.FilterViewActionEvent
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.property.BeautySettings
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraStateEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FilterPanelViewModel(
    internal val diContainer: ObjectContainer,
    private val context: Context,
    internal val repository: FilterRepository,
    internal val activityFilter: ((Activity) -> Boolean)?
) : LifecycleAwareViewModel<FilterPanelState>(), FilterPanelContract {
    /**
     * Resolved when the object is built, so the container must already hold a FilterApiComponent;
     * the camera component below is resolved only on the first setPanelShown call.
     */
    internal val filterApi: FilterApiComponent = diContainer.get(FilterApiComponent::class.java)

    private val cameraComponent by lazy { diContainer.get(CameraComponent::class.java) }

    /**
     * Main-looper handler that defers selectFilter out of withState callbacks, both here and in
     * FilterReselectOnEvent.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private val _visibilityEvents = MutableLiveData<FilterPanelVisibility>()

    /**
     * 内部事件发射器
     */
    internal val _filterViewActions = PublishSubject.create<FilterViewActionEvent>()

    /**
     * 对外事件流
     */
    override val visibilityEvents: LiveData<FilterPanelVisibility>
        get() = _visibilityEvents.toLiveData()

    /**
     * hide() keeps callers from casting the stream back to the subject, so only _filterViewActions
     * can emit into it.
     */
    override val viewActions: Observable<FilterViewActionEvent> = _filterViewActions.hide()

    /**
     * The panel starts hidden with no filter picked and no data, and its disable flag is read from
     * the DisableFilter setting.
     */
    override fun createInitialState(): FilterPanelState {
        return FilterPanelState(
            uiProperties = UiProperties.UiPropertiesDefault(),
            selectedFilter = null,
            disable = AppServices.instance().settings().getBooleanProperty(BeautySettings.PropertyKey.DisableFilter),
            data = emptyMap()
        )
    }

    internal fun selectFilterById(filterId: Int) {
        // Int.MIN_VALUE serves as the "nothing pending" value, which the availableFilters observer
        // checks.
        setStateImmediate { copy(pendingSelected = filterId) }
    }

    fun selectFilter(filter: Filter?) {
        // Picks that FilterIndexHelper rejects leave both the state and the applied filter
        // unchanged.
        if (!FilterIndexHelper.canSelect(repository, filter)) {
            return
        }
        // A null pick only clears selectedFilter. A real pick is applied,
        // filterApi.setFilterEnabledWithCategory(false) is called and the disable flag is cleared,
        // so the panel switch shows as on.
        if (filter != null) {
            filterApi.applyFilter(filter, null, true, true)
            filterApi.setFilterEnabledWithCategory(false)
            setStateImmediate { copy(disable = false) }
        }
        setState { copy(selectedFilter = filter) }
    }

    /**
     * 确定面板展示还是消失的状态
     */
    override fun setPanelShown(show: Boolean) {
        setState {
            copy(
                uiProperties = if (show) {
                    // The LiveData value is set inside the state reducer, so it changes when that
                    // reducer runs. MutableLiveData requires this assignment on the main thread.
                    _visibilityEvents.value = FilterPanelVisibility.ON_SHOWN
                    UiProperties.UiPropertiesShown()
                } else {
                    _visibilityEvents.value = FilterPanelVisibility.ON_DISMISSED
                    UiProperties.UiPropertiesDefault()
                }
            )
        }

        // The camera gets true when the panel is dismissed and false when it is shown.
        cameraComponent.handleEvent(CameraStateEvent(!show))
    }

    override fun onStart() {
        super.onStart()

        // Keeps selectedFilter in step with a filter applied through the filter API from anywhere
        // else.
        filterApi.currentFilter.observe(this, Observer {
                setState { copy(selectedFilter = it) }
        })

        repository.filterSource.categoryFilters.observe(this, androidx.lifecycle.Observer {
            setState { copy(data = FilterGroupUtils.toCategoryMap(it)) }
        })

        repository.filterSource.availableFilters.observe(this, androidx.lifecycle.Observer {
            // Null lists are skipped, and the pending id stays queued for the next emission.
            it ?: return@Observer
            // Example: with pendingSelected 42 and a list holding filter 42, the pending id is
            // cleared first so later emissions do not pick it again, and then selectFilter is
            // posted. If the list has no filter 42, nothing changes.
            withState { state ->
                val data = it.find { filter ->
                    filter.id == state.pendingSelected
                }
                // The marker check stops a filter whose id really is Int.MIN_VALUE from matching
                // when nothing is pending.
                if (state.pendingSelected != Int.MIN_VALUE && data != null) {
                    resetFilterId()
                    mainHandler.post {
                        selectFilter(data)
                    }
                }
            }
        })

        // Drops any id queued before start, then requests filters; the results arrive through the
        // observers registered above.
        resetFilterId()
        repository.fetchFilters(false)
    }

    /** The panel's filter switch: turning filters off sets the disable flag, turning them on clears it. */
    fun setFilterEnabled(enabled: Boolean) {
        setState(DisableStateUpdate(!enabled))
    }

    /** After the filter box: the filters are loaded again, unless [activityFilter] turns the activity down. */
    fun reset(activity: Activity) {
        // A null activityFilter yields null rather than false, so the fetch still runs. Only an
        // explicit false stops it.
        if (activityFilter?.invoke(activity) == false) return
        repository.fetchFilters(true)
    }

    /** A filter switched off in the filter box: a picked one gives way to the first available. */
    fun onFilterSlide(event: FilterListEvent) = withState(FilterReselectOnEvent(this, event))

    fun resetFilterId() {
        // Puts the pending id back to the marker, so no later availableFilters emission selects
        // anything.
        selectFilterById(Int.MIN_VALUE)
    }
}
