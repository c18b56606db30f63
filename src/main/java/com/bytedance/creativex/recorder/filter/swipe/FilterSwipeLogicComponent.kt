/*
 * Turns horizontal swipes into filter changes. Gesture input arrives through the SwipeView methods
 * and goes to a SwipeAnimator, which reports per-frame fractions and a final outcome to the
 * callback in callbackLazy. During a swipe, the callback asks the camera component to render a
 * blend of two neighbouring filters from the current list. When the swipe settles, it applies the
 * previous, next or same filter through the filter API. create() has to run before any gesture,
 * because it attaches the callback.
 */
package com.bytedance.creativex.recorder.filter.swipe

import androidx.fragment.app.FragmentActivity
import com.bytedance.als.LogicComponent
import com.bytedance.creativex.recorder.filter.core.FilterApiComponent
import com.bytedance.creativex.recorder.filter.core.FilterData
import com.bytedance.objectcontainer.ContainerApi
import com.bytedance.objectcontainer.ContainerLazy
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.shortvideo.ui.component.CameraComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FilterSwipeLogicComponent(private val diContainer: ObjectContainer) : LogicComponent(), SwipeView, ContainerApi {

    /**
     * Resolved at construction. Only its window's decor view width is used, as the pixel distance
     * of a full fly-out.
     */
    private val activity: FragmentActivity = diContainer.get(FragmentActivity::class.java, null)

    /**
     * Resolved from the container on the first swipe frame; NONE mode skips locking around that
     * first resolution.
     */
    private val shortVideoComponent by lazy(LazyThreadSafetyMode.NONE) { diContainer.get(CameraComponent::class.java, null) }
    /**
     * Every read goes through FilterApiDelegate to containerLazy.get(); the component is not
     * stored in a field of this class.
     */
    private val filterApiComponent by FilterApiDelegate(diContainer.getLazy<FilterApiComponent>(FilterApiComponent::class.java, null))

    private var swipeEnabled = true
    private var loopEnabled = true
    private val swipeController = lazy(LazyThreadSafetyMode.NONE) { SwipeAnimator() }

    /**
     * Built once and handed to the animator in create(). Both methods read the filter list and the
     * current filter again on every call.
     */
    private val callbackLazy = lazy {
        object : SwipeCallback {
            override fun onSwipeFraction(fraction: Float, direction: SwipeDirection) {
                val filterListSource = filterApiComponent.getCurrentFilterSource().value ?: return
                val filters = filterListSource.repository.filterSource.availableFilters.value ?: emptyList()

                if (filters.isEmpty()) return

                val currentFilter = filterApiComponent.currentFilter.value
                // Falls back to index 0 when there is no current filter or it is not in the list.
                // Example: in the list [A, B, C] with current B, the index is 1, so LEFT blends A
                // into B and RIGHT blends B into C.
                val currentIndex = currentFilter?.let { filters.indexOf(it) }?.takeIf { it >= 0 } ?: 0
                val fromFilter = when (direction) {
                    SwipeDirection.LEFT -> filters.getOrNull(currentIndex - 1)
                    SwipeDirection.RIGHT -> currentFilter
                }
                val toFilter = when (direction) {
                    SwipeDirection.LEFT -> currentFilter
                    SwipeDirection.RIGHT -> filters.getOrNull(currentIndex + 1)
                }
                // At either end of the list one side is null and the frame is skipped; for
                // example, current C swiped RIGHT finds no index 3. With no current filter, RIGHT
                // never renders.
                if (fromFilter != null && toFilter != null) {
                    val fromIntensity =
                        filterListSource.intensitySource.intensityOf(fromFilter)
                    val toIntensity =
                        filterListSource.intensitySource.intensityOf(toFilter)
                    // The fraction is passed on with its sign. The animator reports LEFT for
                    // fractions below 1e-5, so negative frames blend from the previous filter.
                    shortVideoComponent.rePlayVideo(
                        FilterData(
                            filter = fromFilter,
                            intensity = fromIntensity,
                            source = filterListSource
                        ),
                        FilterData(
                            filter = toFilter,
                            intensity = toIntensity,
                            source = filterListSource
                        ),
                        fraction
                    )
                }

            }

            override fun onSwipeEnd(outcome: SwipeOutcome) {
                //滑动生效
                val filterListSource = filterApiComponent.getCurrentFilterSource().value
                // Unlike onSwipeFraction, a missing source does not return early. The list becomes
                // empty, LEFT and RIGHT find nothing, and NONE still re-applies the current
                // filter.
                val filters = filterListSource?.repository?.filterSource?.availableFilters?.value ?: emptyList()
                val currentFilter = filterApiComponent.currentFilter.value
                val currentIndex: Int = currentFilter?.let { filters.indexOf(it) }
                    ?.takeIf { it >= 0 } ?: 0
                // LEFT commits the previous filter and RIGHT the next one, matching the pairs
                // onSwipeFraction previewed; NONE keeps the current filter.
                val nextFilter: Filter? = when (outcome) {
                    SwipeOutcome.LEFT -> {
                        filters.getOrNull(currentIndex - 1)
                    }
                    SwipeOutcome.RIGHT -> {
                        filters.getOrNull(currentIndex + 1)
                    }
                    SwipeOutcome.NONE -> currentFilter
                }
                if (nextFilter != null) {
                    // True only when the filter changes. The last argument carries the opposite
                    // flag, so a NONE outcome re-applies the same filter without forcing an
                    // update.
                    val shouldForceUpdate = nextFilter != currentFilter
                    filterApiComponent.applyFilter(
                        filter = nextFilter,
                        reason = "slide",
                        shouldForceUpdate,
                        true,
                        nextFilter == currentFilter
                    )
                }
            }
        }
    }

    override fun provideApi() = this

    override fun getDiContainer() = diContainer

    override fun updateFraction(fraction: Float) {
        swipeController.value.notifyFraction(fraction)
    }

    override fun updateFractionAndVelocity(velocity: Float, fraction: Float) {
        // Velocity comes first here, but the animator takes it first as well; the decor view width
        // sets the full fly-out distance.
        swipeController.value.animateSettle(velocity, fraction, activity.window.decorView.width)
    }

    override fun create() {
        super.create()
        // Until this runs, the animator has no callback and every swipe event is dropped.
        swipeController.value.setCallback(callbackLazy.value)
    }

    override fun destroy() {
        super.destroy()
        // Cancelling a started ValueAnimator still calls onAnimationEnd, so a pending outcome can
        // still be applied during destroy.
        swipeController.value.cancelAnimation()
    }

    /**
     * Read-only delegate that forwards each property access to the container's lazy handle.
     */
    private class FilterApiDelegate(private val containerLazy: ContainerLazy<FilterApiComponent>) :
        ReadOnlyProperty<Any, FilterApiComponent> {

        override operator fun getValue(thisRef: Any, property: KProperty<*>): FilterApiComponent {
            return containerLazy.get()
        }
    }
}
