/*
 * Shows a full-width dropdown holding a three-column grid of choices, and fades its container in
 * and out. Both fades share the one alphaAnimator field. show() replaces it with a 1-to-0 animator
 * driven by ShowUpdateListener, and dismiss() replaces it with a 0-to-1 animator whose end closes
 * the real window. Each frame sets the container alpha to 1 minus the animated value and passes
 * the raw value to alphaCallback, with isShow telling the two fades apart. isDismissing stops a
 * second dismiss from restarting a fade-out that is already running.
 */
package com.ss.android.ugc.aweme.poi.nearby.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.poi.nearby.adapter.TypeChooseAdapter

class TypeChoosePopupWindow(context: Context, screenWidth: Int, screenHeight: Int) : PopupWindow() {
    val adapter = TypeChooseAdapter()
    var recyclerView: RecyclerView? = null
    var closeButton: View? = null
    var containerLayout: FrameLayout? = null
    var currentAlpha = 1f
    /**
     * Gets the raw animated value on each frame and whether the show fade is the one running. The
     * value goes from 1 toward 0 when showing and from 0 toward 1 when dismissing. By default it
     * does nothing.
     */
    var alphaCallback: (alpha: Float, isShow: Boolean) -> Unit = {_, _->}
    lateinit var alphaAnimator: ValueAnimator
    private var isDismissing = false

    init {
        // Starts as a 0-to-0 animator so that dismiss() can read isRunning before show() has ever
        // run; an unset lateinit would throw there.
        alphaAnimator = ValueAnimator.ofFloat(0f, 0f)
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_type_choose_list, null)
        rootView?.apply {
            recyclerView = findViewById(R.id.type_choose_recyclerview)
            closeButton = findViewById(R.id.type_choose_close)
            containerLayout = findViewById(R.id.type_choose_container)
            recyclerView?.layoutManager = GridLayoutManager(context, 3)
            recyclerView?.adapter = adapter
            closeButton?.setOnClickListener {
                ClickAgent.onClick(it)
                // Goes through the overridden dismiss(), so the close button also gets the
                // fade-out before the window closes.
                dismiss()
            }
        }
        contentView = rootView
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = WindowManager.LayoutParams.MATCH_PARENT
        isFocusable = true
        // Turns off the window animation; the fades are done by alphaAnimator on the container
        // instead.
        animationStyle = 0

        // Cap the list height at 264dp once it has been laid out
        recyclerView?.post {
            // Runs after layout, so height is the measured size and not 0; only a list taller than
            // 264dp gets a fixed height, and shorter lists keep their wrapped size.
            recyclerView?.apply {
                if (height > UIUtils.dip2Px(context, 264f).toInt()){
                    layoutParams.height = UIUtils.dip2Px(context, 264f).toInt()
                    requestLayout()
                }
            }
        }
    }

    /** Drops the popup below the anchor and fades its container in over 300 ms. */
    fun show(anchor: View) {
        // The window is shown before the fade starts, and isDismissing is cleared so that a later
        // dismiss() can fade out again.
        showAsDropDown(anchor)
        isDismissing = false
        alphaAnimator = ValueAnimator.ofFloat(1f, 0f)
        alphaAnimator.duration = 300L
        alphaAnimator.addUpdateListener(ShowUpdateListener(this))
        alphaAnimator.start()
    }

    /**
     * Starts a 300 ms fade-out and closes the window only when it ends. A running show fade is
     * cancelled first, and the fade-out then starts from full alpha.
     */
    override fun dismiss() {
        // A repeat dismiss during a fade-out is ignored, so only one fade and close happen.
        if (alphaAnimator.isRunning) {
            if (isDismissing) {
                return
            }
            alphaAnimator.cancel()
        }
        // Set before the new animator starts, so any dismiss() during this fade returns early.
        isDismissing = true
        alphaAnimator = ValueAnimator.ofFloat(0f, 1f)
        alphaAnimator.apply {
            duration = 300L
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val alpha = animation.animatedValue as Float
                    // A value of 0 gives alpha 1 and a value of 1 gives alpha 0; for example, 0.4
                    // gives 0.6.
                    containerLayout?.alpha = 1 - alpha
                    alphaCallback(alpha, false)
                }

            })
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (alphaAnimator.isRunning) {
                        alphaAnimator.cancel()
                    }
                    // Calls PopupWindow.dismiss directly; calling this.dismiss() here would start
                    // another fade instead of closing the window.
                    super@TypeChoosePopupWindow.dismiss()
                }
            })
            start()
        }
    }
}
