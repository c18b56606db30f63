package com.bytedance.creativex.recorder.filter.indicator

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.als.ComponentApi
import com.bytedance.als.LogicComponent
import com.bytedance.als.Observer
import com.bytedance.creativex.filter.view.widget.CompositeFilterIndicator
import com.bytedance.creativex.filter.view.widget.FilterNameWithCategory
import com.bytedance.creativex.recorder.filter.core.FilterApiComponent
import com.bytedance.creativex.recorder.filter.core.FilterSwitchEvent
import com.bytedance.objectcontainer.ObjectContainer
import com.bytedance.scene.group.GroupScene

/**
 * The filter indicator of the record page: each filter switch (a pick or a settled swipe) shows
 * the new filter's name over the preview, in the scene's view with the id [hostId], crossfading
 * from the previous name when there was one.
 */
class FilterIndicatorLogicComponent(
    private val scene: GroupScene,
    private val diContainer: ObjectContainer,
    private val hostId: Int
) : LogicComponent(), FilterIndicatorApi {

    private val filterApi by lazy(LazyThreadSafetyMode.NONE) { diContainer.get(FilterApiComponent::class.java, null) }
    private var indicator: CompositeFilterIndicator? = null

    override fun provideApi(): ComponentApi = this

    override fun create() {
        super.create()
        filterApi.getSwitchEvents().observe(this, Observer<FilterSwitchEvent> { event -> event?.let(::show) })
    }

    private fun show(event: FilterSwitchEvent) {
        val cur = event.cur?.first ?: return
        val view = indicatorView() ?: return
        val prev = event.prev?.first
        view.switchFilter(FilterNameWithCategory(prev?.name ?: "", null), FilterNameWithCategory(cur.name ?: "", null), prev != null)
    }

    /** Made in the host view the first time a switch is shown; none while the host is not laid out. */
    private fun indicatorView(): CompositeFilterIndicator? {
        indicator?.let { return it }
        val host = scene.view?.findViewById<ViewGroup>(hostId) ?: return null
        return CompositeFilterIndicator(host.context).also {
            host.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            indicator = it
        }
    }
}
