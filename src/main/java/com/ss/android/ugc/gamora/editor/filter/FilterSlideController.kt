/*
 * Turns horizontal swipes over the editor view into filter changes. The GestureListener registered
 * here adds up a drag fraction and calls onScroll while the finger moves, then onFling when it is
 * released. onScroll and every animation frame go through updateFraction, which picks a pair of
 * neighbouring filters and reports onFilterScrolled to the listener. onFling chooses a target
 * filter (stay, previous or next), stores it in pendingFilter and animates the fraction toward 0,
 * -1 or 1. When the animation ends, pendingFilter becomes currentFilter, the gesture fraction is
 * reset and onFilterSelected is reported; the gesture listener's animating flag blocks new drags
 * and flings until then.
 */
package com.ss.android.ugc.gamora.editor.filter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.view.factory.GestureEvent
import com.bytedance.view.factory.GestureService
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.filter.Filter
import com.ss.android.ugc.aweme.filter.event.FilterEvent
import com.ss.android.ugc.aweme.filter.repository.api.util.FilterIndexHelper
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.gamora.editor.filter.indicator.EditFilterIndicatorView
import dmt.av.video.VEVideoPublishEditViewModel

/**
 * getInitialFilterCallback receives the filter that is applied from the view model's filter
 * LiveData, at most once per controller.
 */
class FilterSlideController(owner: LifecycleOwner, internal val mGestureService: GestureService, val mFilterIndicatorApi: EditFilterIndicatorView, publishEditViewModel: VEVideoPublishEditViewModel, getInitialFilterCallback: (Filter?) -> Unit) {

    /**
     * GestureListener's constructor only stores this reference and reads ViewConfiguration, so
     * passing this before the fields below are set does not call back into them.
     */
    val gestureListener = GestureListener(this, mGestureService.getView())
    var listener: OnFilterChangeListener? = null
    var currentFilter: Filter? = null
    /**
     * Target chosen by onFling; it is read only when the animation ends.
     */
    var pendingFilter: Filter? = null
    /**
     * Gates onScroll and onFling; it is set to true during construction and can be cleared from
     * outside.
     */
    var enabled = false

    /**
     * The start callback sets animating so the gesture listener drops input; the end callback
     * commits the fling target.
     */
    internal val animatorListener = object : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 205358).isSupported) return
            // With a null pendingFilter the current filter is kept, but animating is still cleared
            // below.
            pendingFilter?.also {
                currentFilter = it
                // Resetting the accumulated drag means the next swipe measures from the newly
                // selected filter.
                gestureListener.fraction = 0f
                listener?.onFilterSelected(currentFilter)
                mFilterIndicatorApi.updateFilter(false, currentFilter)
            }
            gestureListener.animating = false
        }

        override fun onAnimationStart(animation: Animator) {
            if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 205357).isSupported) return
            gestureListener.animating = true
        }
    }
    /**
     * Each frame feeds the animated value (from the fling fraction toward 0, -1 or 1) back through
     * updateFraction, so the listener sees the same scroll callbacks as during a drag.
     */
    internal val animatorUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 205359).isSupported) return
            updateFraction(animation.animatedValue as Float)
        }
    }

    /**
     * Gesture registration and enabling run even when PatchProxy takes over the observer setup
     * below.
     */
    init {
        mGestureService.register(GestureEvent(0, null, gestureListener))
        enabled = true

        if (!PatchProxy.proxy(arrayOf(publishEditViewModel, getInitialFilterCallback, owner), this, changeQuickRedirect, false, 205362).isSupported) {
            val filterObserver = object : Observer<FilterEvent?> {

                override fun onChanged(event: FilterEvent?) {
                    if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 205360).isSupported) return
                    event?.also {
                        event -> event.filter.also {
                            // Only an event whose filter removeFilter reports false for is
                            // applied; other events leave the observer in place for the next
                            // emission.
                            if (!AppServices.get().getFilterService().getFilterManager().removeFilter(it)) {
                                applyFilter(true, it)
                                getInitialFilterCallback(it)
                                // Detaching after the first applied filter keeps later LiveData
                                // emissions from overwriting a filter the user has since swiped
                                // to.
                                publishEditViewModel.getFilterLiveData().removeObserver(this)
                            }
                        }
                    }
                }
            }

            publishEditViewModel.getFilterLiveData().observe(owner, filterObserver)
        }
    }

    /**
     * NaN compares false both ways and maps to 1.
     */
    private fun sign(num: Float) = when {
        num == 0f -> 0
        num < 0 -> -1
        else -> 1
    }

    /**
     * Converts a drag fraction in [-1, 1] into a (from, to, progress) triple for the listener,
     * measured from currentFilter's index in the category model.
     */
    fun updateFraction(fraction: Float) {
        if (PatchProxy.proxy(arrayOf(fraction), this, changeQuickRedirect, false, 205361).isSupported) return
        val direction = sign(fraction)

        val filterRepository = AppServices.get().getFilterService().getFilterManager()
        val filterCategory = AppServices.get().getFilterService().getFilterSource().getCategoryModel()
        val currentFilterIndex = FilterIndexHelper.indexOf(filterCategory, currentFilter)

        val fromFilterIndex: Int
        val toFilterIndex: Int

        // Example with current index 3 in a list of 10: fraction -0.3 gives from 2, to 3; fraction
        // 0.3 gives from 3, to 4; at index 9 a positive fraction gives from 9, to 9 because the
        // upper bound is clamped to size - 1.
        if (direction == 0) {
            fromFilterIndex = currentFilterIndex
            toFilterIndex = currentFilterIndex
        } else if (direction == -1) {
            fromFilterIndex = Math.max(currentFilterIndex - 1, 0)
            toFilterIndex = currentFilterIndex
        } else {
            fromFilterIndex = currentFilterIndex

            val newIndex = currentFilterIndex + 1
            val max = filterRepository.getFilters().size
            toFilterIndex = if (newIndex >= max) {
                max - 1
            } else {
                newIndex
            }
        }

        val fromFilter = filterRepository.getFilter(fromFilterIndex)
        val toFilter = filterRepository.getFilter(toFilterIndex)
        // Progress counts toward the filter the drag is heading to: -0.3 gives 0.3, 0.3 gives 0.7,
        // and 0 gives 1 with from and to both equal to the current filter.
        val pairFraction = if (fraction < 0) Math.abs(fraction) else 1f - fraction

        listener?.onFilterScrolled(fromFilter, toFilter, pairFraction)
    }

    /**
     * Sets the filter directly, without animation or listener callbacks, and passes true to the
     * indicator; the animation-end path passes false instead.
     */
    fun applyFilter(apply: Boolean, filter: Filter?) {
        if (PatchProxy.proxy(arrayOf(java.lang.Byte.valueOf(if (apply) 1.toByte() else 0.toByte()), filter), this, changeQuickRedirect, false, 205364).isSupported) return

        currentFilter = filter
        mFilterIndicatorApi.updateFilter(true, filter)
    }

    interface OnFilterChangeListener {
        fun onFilterSelected(filter: Filter?)
        fun onFilterScrolled(fromFilter: Filter?, toFilter: Filter?, fraction: Float)
    }

    internal fun onScroll(fraction: Float) {
        if (PatchProxy.proxy(arrayOf(fraction), this, changeQuickRedirect, false, 205365).isSupported) return
        if (enabled) {
            updateFraction(fraction)
        }
    }

    /**
     * Settles a released drag. fraction is the offset in view widths from GestureListener, and
     * velocityX is taken to be in pixels per second (hence the division by 1000).
     */
    internal fun onFling(velocityX: Float, fraction: Float) {
        if (PatchProxy.proxy(arrayOf(java.lang.Float.valueOf(velocityX), java.lang.Float.valueOf(fraction)), this, changeQuickRedirect, false, 205363).isSupported) return
        if (!enabled) return

        val containerWidth = mGestureService.getView().width
        val filterRepository = AppServices.get().getFilterService().getFilterManager()
        val filterCategory = AppServices.get().getFilterService().getFilterSource().getCategoryModel()
        val animator: ValueAnimator
        val duration: Long
        val velocity = velocityX

        // Duration is the remaining distance over half the fling speed, capped at 400 ms.
        if (Math.signum(fraction) == Math.signum(velocityX)) {
            // When drag and fling point the same way, the offset snaps back to the current filter.
            // Example: width 1000, fraction 0.3, velocity 800 gives 300 / 0.4 = 750 ms, capped to
            // 400; fraction 0 with velocity 0 also lands here because both signums are 0.
            pendingFilter = currentFilter
            animator = ValueAnimator.ofFloat(fraction, 0f)
            duration = Math.min(((containerWidth * Math.abs(fraction)).toLong() / (Math.abs(velocity) / 1000f / 2)).toLong(), 400L)
        } else if (velocity >= 1e-5f) {
            val currentFilterIndex = FilterIndexHelper.indexOf(filterCategory, currentFilter)
            pendingFilter = filterRepository.getFilter(Math.max(0, currentFilterIndex - 1))
            animator = ValueAnimator.ofFloat(fraction, -1f)
            duration = Math.min(((containerWidth * (1 - Math.abs(fraction))).toLong() / (Math.abs(velocity) / 1000f / 2)).toLong(), 400L)
        } else {
            val currentFilterIndex = FilterIndexHelper.indexOf(filterCategory, currentFilter)
            pendingFilter = filterRepository.getFilter(Math.min(filterRepository.getFilters().size - 1, currentFilterIndex + 1))
            animator = ValueAnimator.ofFloat(fraction, 1f)
            duration = Math.min(((containerWidth * (1 - Math.abs(fraction))).toLong() / (Math.abs(velocity) / 1000f / 2)).toLong(), 400L)
        }

        // Both listeners are added before start so the start callback sets animating and the first
        // frame reaches updateFraction.
        animator.interpolator = DecelerateInterpolator()
        animator.duration = duration
        animator.addUpdateListener(animatorUpdateListener)
        animator.addListener(animatorListener)
        animator.start()
    }

    /**
     * PatchProxy is given this field on every proxied call; when it reports isSupported, the
     * method body is skipped.
     */
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
