/*
 * Stacks two full-size views: a placeholder, then an animated view that starts GONE. The fade-in
 * is built only when first read, and nothing here starts it or makes the animated view visible.
 */
package com.ss.android.ugc.aweme.tools.cutsamemv.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.widget.FrameLayout

/**
 * A template's detail: a placeholder shown until the animated view has faded in over it
 * ([ShowViewRunnable]).
 */
class CutSameDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val placeholderView = View(context)

    val animatedView = View(context).apply { visibility = View.GONE }

    /**
     * Built on first read: a fade from fully transparent to opaque, with 300 ms set on the whole
     * set.
     */
    val showAnimation: AnimationSet by lazy {
        AnimationSetSupplier().apply {
            addAnimation(AlphaAnimation(0f, 1f))
            duration = 300L
        }
    }

    init {
        addView(placeholderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added second so that it draws above the placeholder once it is visible.
        addView(animatedView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
