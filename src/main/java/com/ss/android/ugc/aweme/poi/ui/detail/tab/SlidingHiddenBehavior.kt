/*
 * Slides its child down out of view when a vertical nested pre-scroll reports a dy of 5 or more.
 * It slides the child back to a zero offset when dy is -5 or less, or two seconds after the hide
 * animation ends. isShow stops either direction from restarting while the child is already in that
 * state. preAnimator is cancelled before each new animation so that two animations never drive
 * translationY at once. subscribe holds the pending timer that shows the child again.
 */
package com.ss.android.ugc.aweme.poi.ui.detail.tab

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SlidingHiddenBehavior : CoordinatorLayout.Behavior<View> {
    constructor() : super()
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Minimum dy in pixels, in either direction, for a scroll to change visibility.
     */
    private val thresholdValue = 5
    private var isShow = true
    private var preAnimator: Animator? = null
    /**
     * Any live timer is disposed before a new one is stored, so at most one timer is pending at a
     * time.
     */
    var subscribe: Disposable? = null
    val timeInterval: Long = 2000

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (PatchProxy.proxy(ArrayList<Any>().apply {
                    add(coordinatorLayout)
                    add(child)
                    add(target)
                    add(dx)
                    add(dy)
                    add(consumed)
                    add(type)
                }.toArray(), this, changeQuickRedirect, false, 153747).isSupported) {
            return
        }
        // With dy = 8 while shown, the child hides; with dy = 3 nothing happens; with dy = -8
        // while hidden, it shows again.
        if (dy >= thresholdValue && isShow) {
            // The target offset is the coordinator's bottom minus the child's top. For a child
            // whose top is 1800 and a coordinator bottom of 2000, the child animates to a
            // translationY of 200.
            val animatorValue = ValueAnimator.ofFloat(child.translationY, (coordinatorLayout.bottom - child.top).toFloat())
            animatorValue.addUpdateListener { animator: ValueAnimator ->
                if (PatchProxy.proxy(arrayOf<Any>(animator), this, changeQuickRedirect, false, 153743).isSupported) {
                    return@addUpdateListener
                }
                child.translationY = animator.animatedValue as Float
            }
            preAnimator?.cancel()
            preAnimator = animatorValue
            animatorValue.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 153745).isSupported) {
                        return
                    }
                    super.onAnimationEnd(animation)
                    if (subscribe != null && subscribe?.isDisposed == false) {
                        subscribe?.dispose()
                    }
                    // Show the child again once timeInterval has passed
                    subscribe = Observable.timer(timeInterval, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 153744).isSupported) {
                                    return@subscribe
                                }
                                showAnimator(child)
                            }

                }
            })
            animatorValue.start()
            // isShow is set when the hide starts, not when it ends, so further downward scrolls
            // during the animation start nothing new.
            isShow = false
        } else if (dy <= -thresholdValue && !isShow) {
            showAnimator(child)
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(coordinatorLayout, child, directTargetChild, target, axes, type), this, changeQuickRedirect, false, 153749)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Only scrolls whose axes equal exactly the vertical axis are claimed, so
        // onNestedPreScroll sees vertical scrolls only.
        return View.SCROLL_AXIS_VERTICAL == axes
    }

    /**
     * Animates translationY from its current value back to 0, cancelling any running animation
     * first, and marks the child as shown. It is called on an upward scroll and by the timer.
     */
    fun showAnimator(child: View) {
        if (PatchProxy.proxy(arrayOf<Any>(child), this, changeQuickRedirect, false, 153748).isSupported) {
            return
        }
        val animatorValue = ValueAnimator.ofFloat(child.translationY, 0f)
        animatorValue.addUpdateListener { animator: ValueAnimator ->
            if (PatchProxy.proxy(arrayOf<Any>(animator), this, changeQuickRedirect, false, 153746).isSupported) {
                return@addUpdateListener
            }
            child.translationY = animator.animatedValue as Float
        }
        preAnimator?.cancel()
        preAnimator = animatorValue
        animatorValue.start()
        isShow = true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
