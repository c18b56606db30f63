/*
 * Stacks an icon, a morphing circle and a loading view, all hidden until startTransition shows the
 * icon. After 150 ms, posted on the icon view, the icon hides and the circle runs its transition
 * from the given start radius. When that finishes, the circle hides, the loading animation starts
 * and the caller's onEnter fires. reset removes the pending callback, cancels both animators and
 * hides every child.
 */
package com.ss.android.ugc.aweme.visionsearch.ui.entrance

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.visionsearch.api.EnterVisionSearchInterface
import com.ss.android.ugc.aweme.visionsearch.ui.entrance.icon.VisionSearchIconView

open class VisionSearchTransitionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView = VisionSearchIconView(context)

    val transitionView = MorphCircleView(context)

    var loadingView: View = VisionSearchLoadingView(context)

    var delayAnim: (() -> Unit)? = null
    var transitionAnim: AnimatorSet? = null
    var loadingAnim: ValueAnimator? = null

    // 实际post出去的Runnable，reset时用它来移除
    private var delayRunnable: Runnable? = null

    val initIconView get() = iconView

    init {
        addView(iconView)
        addView(transitionView)
        addView(loadingView)
        hideChildren()
    }

    private fun hideChildren() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = INVISIBLE
        }
    }

    fun reset() {
        // Removal matches by Runnable identity, so the exact instance that was posted is kept in
        // delayRunnable rather than rebuilt from delayAnim.
        iconView.removeCallbacks(delayRunnable)
        delayRunnable = null
        delayAnim = null
        transitionAnim?.cancel()
        transitionAnim = null
        loadingAnim?.cancel()
        loadingAnim = null
        hideChildren()
    }

    fun startTransition(
        startView: View,
        startRadius: Float,
        enterVisionSearchInterface: EnterVisionSearchInterface
    ) {
        iconView.radius = MorphCircleView.defaultRadius
        iconView.visibility = VISIBLE
        delayAnim = {
            iconView.visibility = INVISIBLE
            transitionAnim = transitionView.transition(startRadius) {
                transitionView.visibility = INVISIBLE
                loadingView.visibility = VISIBLE
                // The cast assumes loadingView is still a VisionSearchLoadingView; assigning
                // another View to the public var makes this line throw.
                loadingAnim = (loadingView as VisionSearchLoadingView).startAnim()

                enterVisionSearchInterface.onEnter()

            }
        }
        delayRunnable = delayAnim?.toRunnable()
        iconView.postDelayed(delayRunnable, 150)
    }
}

/**
 * Wraps the lambda in a Runnable so it can be posted and later removed by that same instance.
 */
private fun (() -> Unit).toRunnable(): Runnable {
    return Runnable {
        invoke()
    }
}
