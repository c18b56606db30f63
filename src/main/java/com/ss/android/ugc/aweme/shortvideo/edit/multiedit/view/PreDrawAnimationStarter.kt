/*
 * Builds and starts the panel's entry animation once, just before the next frame draws. The video
 * list fades in while the title, hint and footer fade out, all together over 300 ms. The combined
 * set is stored on the panel and the pending index is recorded. The caller's adapter hears the end
 * unless the activity is gone or finishing.
 */
package com.ss.android.ugc.aweme.shortvideo.edit.multiedit.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity

class PreDrawAnimationStarter(
    val panel: MultiEditPanel,
    private val activity: FragmentActivity?,
    private val adapter: AnimatorListenerAdapter?,
    private val index: Int,
) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Unregisters first, so the animation is built at most once, even when data is missing.
        panel.videoRecyclerView.rootView.viewTreeObserver.removeOnPreDrawListener(this)

        // Returning false skips this frame's draw; with no data nothing animates and pendingIndex
        // is left unchanged.
        if (panel.multiEditData == null) {
            return false
        }

        val list: MutableList<Animator> = ArrayList()

        // 视频列表淡入，其余控件同时淡出
        val target = panel.videoRecyclerView
        val animatorSet1 = AnimatorSet()
        animatorSet1.duration = 300
        animatorSet1.play(ObjectAnimator.ofFloat(target, "alpha", 0f, 1f))
        val animatorSet2 = AnimatorSet()
        animatorSet2.duration = 300
        animatorSet2.play(ObjectAnimator.ofFloat(panel.titleView, "alpha", 1.0f, 0.0f))
        animatorSet2.play(ObjectAnimator.ofFloat(panel.hintView, "alpha", 1.0f, 0.0f))
        animatorSet2.play(ObjectAnimator.ofFloat(panel.footerView, "alpha", 1.0f, 0.0f))

        list.add(animatorSet2)
        list.add(animatorSet1)

        val set = AnimatorSet()
        set.playTogether(list)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // When the activity is null, the adapter is never told that the animation ended.
                if (activity != null) {
                    if (activity.isFinishing) {
                        return
                    }
                    adapter?.onAnimationEnd(animation)
                }
            }
        })
        panel.animatorSet = set
        panel.animatorSet?.start()
        panel.config.pendingIndex = index
        return false
    }
}
