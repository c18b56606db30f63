package com.ss.android.ugc.gamora.editor.filter

import com.bytedance.als.ApiCenter
import com.bytedance.scene.Scene
import com.bytedance.ui_component.LifecycleAwareViewModel
import com.bytedance.ui_component.UiProperties
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.event.FilterEvent
import com.ss.android.ugc.aweme.filter.getStoreIntensity
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterGroupUtils
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.gamora.editor.EditViewModel
import dmt.av.video.VEVideoPublishEditViewModel
import kotlin.reflect.KClass

/**
 * View model of the editor's filter panel, shared by EditFilterComponent (whose api it is) and
 * EditFilterScene: the panel's filters (the filter service's) and current filter, whether the preview swipe switches
 * filters, and the show event. A picked filter goes to the edit page (its filter live data) and
 * onto the video editor with the intensity kept for it.
 */
class EditFilterViewModel(
    val editViewModel: EditViewModel,
    val publishEditViewModel: VEVideoPublishEditViewModel
) : LifecycleAwareViewModel<EditFilterState>(), EditFilterCallback {

    override fun createInitialState(): EditFilterState = EditFilterState()

    /** The panel's filters are the filter service's, by category (the platform's as they arrive). */
    override fun onCreate() {
        super.onCreate()
        val repository = AppServices.instance().filterService().filterSource()
        repository.filterSource.categoryFilters.observe(this) { setState { copy(filterMap = FilterGroupUtils.toCategoryMap(it)) } }
        repository.fetchFilters(false)
    }

    /** Shows the component (which places the filter scene once) and asks the scene for its panel. */
    override fun showFilterPanel() {
        setState { copy(uiProperties = UiProperties.Visible()) }
        setState(ShowReducer(true))
    }

    override fun hideFilterPanel() {
        setState { copy(uiProperties = UiProperties.Default()) }
    }

    override fun setGestureEnabled(isEnabled: Boolean) {
        setState(EnableReducer(isEnabled))
    }

    override fun setFilterPanelVisible(visible: Boolean) {
        if (visible) showFilterPanel() else hideFilterPanel()
    }

    /** Makes the filter current and applies it; fromSlide tells a swipe on the preview from a pick in the panel. */
    fun selectFilter(filter: Filter?, fromSlide: Boolean) {
        setState(FilterBeanReducer(filter))
        if (filter == null) return
        publishEditViewModel.getFilterLiveData().value = FilterEvent(filter)
        applyIntensity(filter)
        EventLogger.onEvent("select_filter", mapOf("filter_name" to (filter.name ?: ""),
                "enter_method" to if (fromSlide) "slide" else "click"))
    }

    /** Keeps the seek bar's progress for the filter and applies the intensity it gives. */
    fun setIntensityOnFilterSelected(filter: Filter, progress: Int) {
        editViewModel.filterIntensityStore.value?.setIntensity(filter, progress)
        applyIntensity(filter)
    }

    /** The panel was closed by a touch outside it. */
    fun logDefaultClose() {
        EventLogger.onEvent("close_filter_panel", mapOf("enter_method" to "click_outside"))
    }

    private fun applyIntensity(filter: Filter) {
        val editor = editViewModel.videoEditor.value ?: return
        val store = editViewModel.filterIntensityStore.value ?: return
        val getter = editViewModel.filterDefaultIntensityGetter.value ?: return
        editor.setFilterWithIntensity(filter.filterFolder, filter.filterFolder, 1f,
                filter.getStoreIntensity(store, getter), filter.getStoreIntensity(store, getter))
    }
}

/** The filter component's view model as a scene of the same activity reaches it: the api the component registers. */
internal fun <VM : Any> Scene.createFilterViewModel(viewModelClass: KClass<VM>): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ApiCenter.of(requireActivity()).get(viewModelClass.java) }
